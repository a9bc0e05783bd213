/*
 * Holds the core goods record that AddGoodsRequestBean keeps in resGoods, mostly as strings.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsInfo {
    public String id;
    public String supplierId;
    public String storeId;
    public String storeName;
    public String goodsCode;
    public String goodsName;
    public String goodsDesc;
    /**
     * This is the only int field and one of two fields with a default, so a new instance starts
     * with goodsStatus 2 unless the caller changes it.
     */
    public int goodsStatus = 2;
    /**
     * Defaults to the string "0", not a number, and stays "0" if it is never set.
     */
    public String goodsReceptionSell = "0";
    public String catId;
    public String brandId;
    public String fareTemplateName;
    public String shopPrice;
    public String marketPrice;
    public String isLimit;
    public String limitNumber;
    public String goodsImg;
    public String version;
    public String goodsStockNum;

    public String goodsSn;
    public String salesModel;
    public String pricingMethod;

    /**
     * Each measurement value that follows has its own unit string beside it.
     */
    public String weight;
    public String weightUnit;
    public String volumn;
    public String volumnUnit;
    public String netWeight;
    public String netWeightUnit;
}
