/*
 * Holds payment fields such as payUrl, nonceStr, paySign, appId and the order numbers, all as
 * Strings. It is nested as data in QrcodeInfo.
 */
package com.telnotix.amdphone.bean;

public class QrcodeBean {
    public String payUrl;
    public String nonceStr;
    public String paySign;
    public String appId;
    public String payType;
    public String orderNo;
    public String payOrderNo;
    public String signType;
    public String payChannel;
    public String tradeNo;
    public String synchronize;
    public String thirdPayOrder;
}
