/*
 * Pairs a type with a sendUrl and is Serializable so it can sit inside PushStreamInfo.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class PushStreamSends implements Serializable {
    public String type;
    public String sendUrl;
}
