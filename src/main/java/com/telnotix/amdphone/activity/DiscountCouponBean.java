/*
 * Plain holder: every field is private with one getter and one setter, and there is no logic,
 * check or default beyond Java's own (0, false, null). Amounts, rates and times are kept as
 * strings, so any arithmetic has to parse them first, and setting one amount never updates the
 * others.
 */
package com.telnotix.amdphone.activity;

import java.io.Serializable;

/**
 * A customer's coupon as the server returns it when looked up by its code (userCouponNo), with
 * what it does to the order: the amount due (payAmount) after the discount (discountPrice) on the
 * order amount, and whether it can be used (useFlag, else noDiscountReason). Passed between
 * screens as a Serializable extra and kept as JSON in the preferences.
 */
public class DiscountCouponBean implements Serializable {

    /**
     * A numeric id that defaults to 0 when not set; the coupon's code is held separately in
     * userCouponNo.
     */
    private int userCouponId;
    private String userCouponNo;
    private String userId;
    private String couponName;
    private String couponType;
    private String denomination;
    /**
     * Held as text; this class does not check which scale the rate uses.
     */
    private String discountRate;
    private String limitPrice;
    private String effectiveTime;
    private String expirationTime;
    /**
     * orderAmount, discountPrice and payAmount are stored separately and never computed from each
     * other here.
     */
    private String orderAmount;
    private String discountPrice;
    private String payAmount;
    /**
     * Defaults to false, so a bean that never had this set counts as not usable.
     */
    private boolean useFlag;
    /**
     * Read together with useFlag; nothing here keeps the two consistent.
     */
    private String noDiscountReason;

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserCouponNo() {
        return userCouponNo;
    }

    public void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The getter is named get rather than is, so code that looks for the property must use this
     * name.
     */
    public boolean getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag;
    }

    public String getNoDiscountReason() {
        return noDiscountReason;
    }

    public void setNoDiscountReason(String noDiscountReason) {
        this.noDiscountReason = noDiscountReason;
    }
}
