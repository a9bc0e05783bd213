package com.telnotix.amdphone.bean;

/**
 * Element of amdRefundInfoList; it carries only the refund order number.
 */
public class RefundInfoItem {
    public String refundOrderNo;
}
