package com.telnotix.amdphone.bean;

/**
 * One subscribe URL, tagged with its type string.
 */
public class PushStreamSubscribes {
    public String type;
    public String subscribeUrl;
}
