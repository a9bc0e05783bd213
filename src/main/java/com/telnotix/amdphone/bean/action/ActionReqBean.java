/*
 * Request payload grouping a supplier, cooperation type, coupon links and one gift-coupon
 * activity.
 */
package com.telnotix.amdphone.bean.action;

import java.io.Serializable;
import java.util.List;

public class ActionReqBean implements Serializable {
    public String supplierId;
    public String cooperateType;
    public List<ActionRefCoupon> activityRefCoupons;
    public ActionReqItemBean giftCouponActivity;
}
