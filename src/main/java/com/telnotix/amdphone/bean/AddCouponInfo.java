/*
 * Holds coupon attributes as strings, including numeric-looking ones such as denomination and
 * discountRate. AddCouponRequestBean nests one as couponInfo.
 */
package com.telnotix.amdphone.bean;

public class AddCouponInfo {
    public String couponName;
    public String couponType;
    public String couponUseInstruction;
    public String denomination;
    public String discountRate;
    public String isLimit;
    public String limitPrice;
    public String lssuedQty;

    public String title;
    public String viceTitle;
}
