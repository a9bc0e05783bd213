/*
 * Gathers payment request parameters. The amounts are Strings here, unlike the doubles in
 * PayRequestBean.
 */
package com.telnotix.amdphone.bean;

public class QrcodeRequestBean {
    public String supplierId;
    public String payAmount;
    public String orderCoupon;
    public String payAmountDue;
    public String paySource;
    public String payType;
    public String platform;
    /**
     * Typed as Object, so any value can be stored with no compile-time check of its shape.
     */
    public Object cardCouponIdList;
    public Object goodsList;
    public String discountTypeReq;
    public String employeeId;

    public String storeId;
    public String userId;
    public String couponId;
    public String loginUserId;
}
