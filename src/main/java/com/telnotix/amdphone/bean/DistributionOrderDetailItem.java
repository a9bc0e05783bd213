/*
 * Holds one order goods line as strings: id, name, quantity and commission.
 */
package com.telnotix.amdphone.bean;

public class DistributionOrderDetailItem {
    public String goodsId;
    public String goodsName;
    public String goodsNums;
    public String commission;
}
