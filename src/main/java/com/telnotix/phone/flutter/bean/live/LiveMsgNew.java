/*
 * Chat message with a sender string, message text and a long time value.
 */
package com.telnotix.phone.flutter.bean.live;

public class LiveMsgNew {
    public String send;
    public long time;
    public String message;
}
