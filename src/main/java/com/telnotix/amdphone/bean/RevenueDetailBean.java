/*
 * Holds one record with a creation time and two amounts, all as Strings.
 */
package com.telnotix.amdphone.bean;

public class RevenueDetailBean {
    public String createTime;
    public String withdrawPrice;//申请提现金额
    public String operationAmount;//实际到账金额
}
