/*
 * Holds a traffic number and code, with the receiver's name, phone and address.
 */
package com.telnotix.amdphone.bean;

public class DeliveryManageItem {
    public String trafficNo;
    public String trafficCode;
    public String receiveName;
    public String receivePhone;
    public String receiveAddress;
}
