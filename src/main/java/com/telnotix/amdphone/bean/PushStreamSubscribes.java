/*
 * Pairs a type with a subscribeUrl and is Serializable so it can sit inside PushStreamInfo.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class PushStreamSubscribes implements Serializable {
    public String type;
    public String subscribeUrl;
}
