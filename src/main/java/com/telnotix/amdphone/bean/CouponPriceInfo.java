/*
 * Wraps one CouponPriceBean behind a getter and setter. Unlike most wrappers here, it does not
 * extend BaseBean.
 */
package com.telnotix.amdphone.bean;

public class CouponPriceInfo {
    private CouponPriceBean data;

    public CouponPriceBean getData() {
        return data;
    }

    public void setData(CouponPriceBean data) {
        this.data = data;
    }
}
