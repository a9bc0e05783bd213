/*
 * Holds one shopper row with a login name, contact fields and trade figures. The counts and
 * amounts are Strings, so parse them before sorting or summing.
 */
package com.telnotix.amdphone.bean;

public class ShopperItem {

    public String loginName;
    public String id;
    public String nickname;
    public String userHeadImg;
    public String phone;
    /**
     * 最后一次交易时间
     */
    public String lastTradeTime;
    /**
     * 订单
     */
    public String tradeTotal;
    /**
     * 消费金额
     */
    public String totalComsumption;

}
