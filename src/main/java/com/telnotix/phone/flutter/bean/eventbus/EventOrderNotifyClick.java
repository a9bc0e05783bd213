/*
 * Event for an order notification click, holding the order id string and an isOnline flag.
 */
package com.telnotix.phone.flutter.bean.eventbus;

public class EventOrderNotifyClick {
    public  String orderID;
    public  boolean isOnline;
    public EventOrderNotifyClick(String orderID,boolean isOnline) {
        this.orderID = orderID;
        this.isOnline = isOnline;
    }
}
