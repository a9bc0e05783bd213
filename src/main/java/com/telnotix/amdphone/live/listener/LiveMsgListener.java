package com.telnotix.amdphone.live.listener;

/**
 * Receives the room messages that arrive on a subscribed live channel.
 */
public interface LiveMsgListener {

    /**
     * @param msg  the message body, a LiveMsgBean in JSON
     * @param type the type of the subscription it came on (PushStreamSubscribes.type)
     */
    void liveMsgResult(String msg, String type);
}
