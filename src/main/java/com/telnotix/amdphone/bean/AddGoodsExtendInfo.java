/*
 * Holds extended goods data: weight with its unit, and a free-traffic flag string.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsExtendInfo {
    public String id;
    public String goodsId;
    public String goodsWeight;
    public String goodsWeightUnit;
    public String isFreeTrafficGoods;
}
