package com.telnotix.phone.flutter.bean.live;

/**
 * Wraps a single endpoint string, which is null until set.
 */
public class PushStreamInfo {
    public String endpoint;
}
