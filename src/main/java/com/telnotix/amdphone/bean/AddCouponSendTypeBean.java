/*
 * Wraps one sendTypeId string. Instances are collected in AddCouponRequestBean.couponSendTypes.
 */
package com.telnotix.amdphone.bean;

public class AddCouponSendTypeBean {
    public String sendTypeId;

    public AddCouponSendTypeBean(String sendTypeId) {
        this.sendTypeId = sendTypeId;
    }
}
