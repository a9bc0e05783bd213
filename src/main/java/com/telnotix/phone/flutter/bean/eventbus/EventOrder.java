/*
 * Serializable order event whose constructor sets the order id, amount and pay type as strings,
 * plus an isOnline flag.
 */
package com.telnotix.phone.flutter.bean.eventbus;

import java.io.Serializable;

public class EventOrder implements Serializable {

    public  String orderID;
    public  String amount;
    public  String payType;
    public  boolean isOnline;

    public EventOrder(String orderID,String amount,String payType,boolean isOnline) {
        this.orderID = orderID;
        this.amount = amount;
        this.payType = payType;
        this.isOnline = isOnline;
    }
}
