/*
 * Holds an order's pickup and contact details: id, pickupNo and orderNo, with contact name, phone,
 * city code and address.
 */
package com.telnotix.amdphone.bean;

public class AmdOrderAddressInfo {
    public String id;
    public String pickupNo;
    public String orderNo;
    public String contactName;
    public String contactPhone;
    public String cityCode;
    public String address;
}
