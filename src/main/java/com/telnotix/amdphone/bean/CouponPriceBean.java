package com.telnotix.amdphone.bean;

/**
 * The "data" of the coupon price reply (CouponPriceInfo), passed on to
 * DiscountView.queryCouponPriceResult. No screen reads its fields, so it carries none.
 */
public class CouponPriceBean {
}
