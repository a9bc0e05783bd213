package com.telnotix.amdphone.bean;

/**
 * A member's card information for the head of the discount screen (DiscountView.setHeadInfo).
 * The screen shows none of its fields, so it carries none.
 */
public class VipInfoBean {
}
