/*
 * Holds a single withdrawType String, set by the constructor.
 */
package com.telnotix.amdphone.bean;

public class QueryStoreWithdrawSettingBean {
    public String withdrawType;

    public QueryStoreWithdrawSettingBean(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
