/*
 * Extends BaseBean and wraps one DiscountCouponBean, imported from the activity package, behind a
 * getter and setter.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.activity.DiscountCouponBean;
import com.telnotix.amdphone.base.BaseBean;

public class DiscountCouponInfo extends BaseBean {

    /**
     * timestamp is private, and no method in this class reads or sets it.
     */
    private String timestamp;
    private DiscountCouponBean data;

    public DiscountCouponBean getData() {
        return data;
    }

    public void setData(DiscountCouponBean data) {
        this.data = data;
    }
}
