/*
 * Holds an order summary, with its delivery details nested as a DeliveryManageItem in
 * ordOrderTraffic.
 */
package com.telnotix.amdphone.bean;

public class DeliveryManageBean {
    public String id;
    public String orderNo;
    public String orderTime;
    public String orderStatusName;
    public DeliveryManageItem ordOrderTraffic;
}
