/*
 * Holds one coupon use: number, type, name, used time, and its denomination and discount rate
 * strings.
 */
package com.telnotix.amdphone.bean;

public class CouponUseListBean {
    public String couponNo;
    public String couponType;
    public String couponName;
    public String usedTime;
    public String denomination;
    public String discountRate;
}
