package com.telnotix.amdphone.bean;

/**
 * Rates and counts are strings; parse them before computing or comparing.
 */
public class StatisticsOnlineClientBean {
    public String tradeRate;//交易客户率
    public String caller;//交易转化率
    public String clientSum;//会员客户量
    public String middleRate;//中间环节中途失败率
    public String tradeClient;//交易客户
    public String yesterdayNewClient;//昨日新增客户数
}
