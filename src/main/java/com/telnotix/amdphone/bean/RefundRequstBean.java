/*
 * Holds the order numbers and extra data of a refund request.
 */
package com.telnotix.amdphone.bean;

public class RefundRequstBean {

    public String payOrderNo;
    public String refundOrderNo;
    public String appName;
    public String transData;
    public String transID;

    /**
     * Leaves transID, appName and transData null, so use the five-argument form when those values
     * are needed.
     */
    public RefundRequstBean(String payOrderNo, String refundOrderNo) {
        this.payOrderNo = payOrderNo;
        this.refundOrderNo = refundOrderNo;
    }

    /**
     * The arguments run transID, appName, transData, which differs from the order the fields are
     * declared in. Check call sites when passing these values.
     */
    public RefundRequstBean(String payOrderNo, String refundOrderNo, String transID, String appName, String transData) {
        this.payOrderNo = payOrderNo;
        this.refundOrderNo = refundOrderNo;
        this.transID = transID;
        this.appName = appName;
        this.transData = transData;
    }
}
