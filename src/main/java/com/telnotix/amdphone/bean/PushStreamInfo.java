package com.telnotix.amdphone.bean;

import java.util.List;

/**
 * Endpoint with send and subscribe lists. Either list is null until it is set.
 */
public class PushStreamInfo {
    public String endpoint;

    public List<PushStreamSends> sends;

    public List<PushStreamSubscribes> subscribes;
}
