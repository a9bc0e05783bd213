/*
 * Message envelope that pairs an action string and a timestamp with a LiveMsgItem payload.
 */
package com.telnotix.amdphone.live.module;

/**
 * 直播间消息对象
 */
public class LiveMsgBean {

    public String Action;
    public LiveMsgItem Parameters;
    public String Timestamp;
}
