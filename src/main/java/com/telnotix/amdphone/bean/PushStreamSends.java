package com.telnotix.amdphone.bean;

/**
 * One send URL, tagged with its type string.
 */
public class PushStreamSends {
    public String type;
    public String sendUrl;
}
