/*
 * Holds a recharge amount and a payment amount, both as strings.
 */
package com.telnotix.amdphone.bean;

public class BrokeragePaymentBean {
    public String rechargeAmount;
    public String paymentAmount;
}
