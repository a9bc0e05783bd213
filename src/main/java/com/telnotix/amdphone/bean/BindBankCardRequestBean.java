/*
 * Carries bankCard, name, phone and pid, which the only constructor sets together.
 */
package com.telnotix.amdphone.bean;

public class BindBankCardRequestBean {
    public String bankCard;
    public String name;
    public String phone;
    public String pid;

    /**
     * The arguments go in the order bankCard, name, phone, pid; all are strings, so swapping two
     * still compiles.
     */
    public BindBankCardRequestBean(String bankCard, String name, String phone, String pid) {
        this.bankCard = bankCard;
        this.name = name;
        this.phone = phone;
        this.pid = pid;
    }
}
