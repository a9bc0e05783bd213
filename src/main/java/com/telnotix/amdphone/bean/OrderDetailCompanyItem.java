/*
 * Holds one company record in which every field, including status, sort, isDefault and version, is
 * a String.
 */
package com.telnotix.amdphone.bean;

public class OrderDetailCompanyItem {
    public String id;
    public String taobaoCode;
    public String expressageCode;
    public String name;
    public String storeId;
    public String status;
    public String sort;
    public String isDefault;
    public String version;
}
