/*
 * Holds order statistics as Strings: the totals, yesterday's counts and two conversion rates, all
 * of which must be parsed before arithmetic.
 */
package com.telnotix.amdphone.bean;

public class StatisticsOrderBean {
    //总现金流水
    public String totalPayMoney;
    /**
     * 昨日订单数
     */
    public String yesterdayCount;
    public String yesterdayRefundCount;
    /**
     * 订单转化率
     * “支付成功”订单转化率
     */
    public String payConvertRate;
    /**
     * “退款成功”订单转化率
     */
    public String refundConvertRate;
    public String totalPayCount;

}
