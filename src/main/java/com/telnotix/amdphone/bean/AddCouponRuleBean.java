/*
 * Holds the coupon rule values as strings: type, effective and expiration times, and receive
 * limit.
 */
package com.telnotix.amdphone.bean;

public class AddCouponRuleBean {
    public String couponType;
    public String effectiveTime;
    public String expirationTime;
    public String receiveLimit;
}
