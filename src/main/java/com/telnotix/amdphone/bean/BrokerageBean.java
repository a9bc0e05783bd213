/*
 * Holds a balance record as strings: balance, warning threshold and settings, risk control quota,
 * status, and a phone number string.
 */
package com.telnotix.amdphone.bean;

public class BrokerageBean {
    public String id;
    public String paymentsBalance;
    public String balanceWarningValue;
    public String isBalanceWarning;
    public String riskControlQuota;
    public String warningMethods;
    public String status;

    public String phoneNumberStr;
}
