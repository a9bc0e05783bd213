package com.telnotix.phone.flutter.bean.live;

/**
 * 直播间消息对象
 */
public class LiveMsgBean {

    /**
     * Parameters uses one LiveMsgItem type for every Action value.
     */
    public String Action;
    public LiveMsgItem Parameters;
    public String Timestamp;
}
