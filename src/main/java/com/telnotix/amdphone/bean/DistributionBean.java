/*
 * Holds three amounts as strings: payments balance, commission amount and translation amount.
 */
package com.telnotix.amdphone.bean;

public class DistributionBean {
    public String paymentsBalance;
    public String commissionAmount;
    public String translationAmount;
}
