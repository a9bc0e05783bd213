/*
 * Holds a discount setting as strings: a start and end time, discount type, subtraction amount,
 * rate, discountDoor and status, plus supplier, store and audit fields.
 */
package com.telnotix.amdphone.bean;

public class CouponPayInfo {
    public String id;
    public String startTime;
    public String endTime;
    public String discountType;
    public String subtractionAmount;
    public String discountRate;
    public String discountDoor;
    public String status;
    public String supplierId;
    public String storeId;
    public String createTime;
    public String updateTime;
    public String createName;
    public String updateName;
}
