/*
 * Holds a single payment record whose order number, type names, voucher and time are all Strings.
 */
package com.telnotix.amdphone.bean;

public class PaymentInfoList {
    public String payOrderNo;
    public String payType;
    public String payTypeName;
    public String paySourceName;
    public String payScenceName;
    public String voucherNo;
    public String payTime;
}
