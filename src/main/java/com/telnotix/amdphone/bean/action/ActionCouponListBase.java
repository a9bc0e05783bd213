package com.telnotix.amdphone.bean.action;

import java.io.Serializable;

/**
 * The part of a coupon that a campaign rule keeps: its id, name and type. ActionCouponList (a row
 * of the coupon picker) extends it; rules hold lists of it.
 */
public class ActionCouponListBase implements Serializable {
    private int id;
    private String couponName;
    /**
     * 1 满减券, 2 折扣券, 3 礼品券.
     */
    private int couponType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
