/*
 * Groups an endpoint with lists of PushStreamSends and PushStreamSubscribes. Because it is
 * Serializable, those list implementations must be serializable too.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;
import java.util.List;

public class PushStreamInfo implements Serializable {
    public String endpoint;

    public List<PushStreamSends> sends;

    public List<PushStreamSubscribes> subscribes;
}
