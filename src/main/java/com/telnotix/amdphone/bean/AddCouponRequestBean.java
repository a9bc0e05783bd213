/*
 * Groups the coupon-creation parts defined beside it: info, rule, send types and referenced goods.
 * No field has an initializer, so each stays null until assigned.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class AddCouponRequestBean {
    public String isAllGoods;
    public ArrayList<AddCouponRefGoodsItem> couponRefGoodsList;
    public ArrayList<AddCouponSendTypeBean> couponSendTypes;
    public AddCouponInfo couponInfo;
    public AddCouponRuleBean couponRule;
}
