/*
 * One distribution statistics row: goods id, name, sales volume, payments value and price paid,
 * all as strings.
 */
package com.telnotix.amdphone.bean;

//分销统计列表
public class DistributionReportBean {
    public String salesVolumes;
    public String goodsName;
    public String paymentsValue;
    public String pricesPaid;
    public String goodsId;
}
