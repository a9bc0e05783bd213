/*
 * Links an activity to coupons: coup holds ActionCouponListBase items, so ActionCouponList
 * instances fit, and couponIds keeps ids as one string.
 */
package com.telnotix.amdphone.bean.action;

import java.io.Serializable;
import java.util.List;

public class ActionRefCoupon implements Serializable {
    public int id;
    public String actDesc;
    public String activityId;
    /**
     * Typed to the base class, so subclass-only fields need a cast to read.
     */
    public List<ActionCouponListBase> coup;
    public String couponIds;
    public String couponName;
    public String createName;
    public String createTime;
    public int limitType;
    public String limitCondition;
    public String status;
    public String updateName;
    public String updateTime;

}
