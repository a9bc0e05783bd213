/*
 * Holds one order summary row, with every field, price and time included, kept as a String.
 */
package com.telnotix.amdphone.bean;

public class OrderManageItem {
    public String id;
    public String orderNo;
    public String orderPrice;
    public String orderSource;
    public String orderStatusName;
    public String orderTime;
    public String payTypeName;
}
