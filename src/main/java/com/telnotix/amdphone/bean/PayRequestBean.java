/*
 * Carries the parameters of a payment request in private fields with plain getters and setters. It
 * implements Serializable, so every value it holds must be serializable too. The List field
 * therefore depends on which list implementation the caller supplies.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;
import java.util.List;

public class PayRequestBean implements Serializable {
    /**
     * The setter stores the caller's list reference, so changing that list afterwards also changes
     * this request.
     */
    private List<String> cardCouponId;//卡券ID
    /**
     * The amounts are doubles, so adding 0.1 and 0.2 gives 0.30000000000000004. Round them before
     * showing or comparing.
     */
    private double orderCoupon;//抵用券
    private double payAmount;//订单金额
    private String posSn;
    private String payType;
    /**
     * An unset double reads as 0.0 rather than null, so a missing amount cannot be told apart from
     * a zero amount.
     */
    private double payAmountDue;
    private String couponId;
    private String discountTypeReq;//使用优惠类型（“1”：使用优惠劵，“2”：使用抵用劵，“3”：使用折扣劵）
    private String userId;
    private String loginUserId;

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getDiscountTypeReq() {
        return discountTypeReq;
    }

    public void setDiscountTypeReq(String discountTypeReq) {
        this.discountTypeReq = discountTypeReq;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getPayAmountDue() {
        return payAmountDue;
    }

    public void setPayAmountDue(double payAmountDue) {
        this.payAmountDue = payAmountDue;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPosSn() {
        return posSn;
    }

    public void setPosSn(String posSn) {
        this.posSn = posSn;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getOrderCoupon() {
        return orderCoupon;
    }

    public void setOrderCoupon(double orderCoupon) {
        this.orderCoupon = orderCoupon;
    }

    public List<String> getCardCouponId() {
        return cardCouponId;
    }

    public void setCardCouponId(List<String> cardCouponId) {
        this.cardCouponId = cardCouponId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
