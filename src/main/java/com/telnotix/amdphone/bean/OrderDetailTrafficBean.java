/*
 * Groups a fee with a receiver's name, phone, address and user id, all as Strings.
 */
package com.telnotix.amdphone.bean;

public class OrderDetailTrafficBean {
    public String trafficFee;
    public String receiveName;
    public String receivePhone;
    public String receiveAddress;
    public String userId;
}
