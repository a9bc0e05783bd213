/*
 * Event holding one message string, set by the constructor.
 */
package com.telnotix.phone.flutter.bean.eventbus;

/**
 * Description:<br>
 * 通用提示
 */
public class EventToast {
    public String msg;

    public EventToast(String msg) {
        this.msg = msg;
    }
}
