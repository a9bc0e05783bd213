/*
 * Pairs an amount String with an isSelector flag, both given to the constructor.
 */
package com.telnotix.amdphone.bean;

public class RechargeBean {

    public String amount;
    public boolean isSelector;

    public RechargeBean(String amount, boolean isSelector) {
        this.amount = amount;
        this.isSelector = isSelector;
    }
}
