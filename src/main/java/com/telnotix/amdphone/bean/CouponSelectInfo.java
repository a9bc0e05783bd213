/*
 * Wraps one CouponSelectBean with accessors. timestamp is private, and no method here reads or
 * sets it.
 */
package com.telnotix.amdphone.bean;

public class CouponSelectInfo {
    private CouponSelectBean data;
    private String timestamp;

    public CouponSelectBean getData() {
        return data;
    }

    public void setData(CouponSelectBean data) {
        this.data = data;
    }
}
