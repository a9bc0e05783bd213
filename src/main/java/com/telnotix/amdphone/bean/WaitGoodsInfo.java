/*
 * Stores one good of a parked order, so the cart can be rebuilt later. It keeps the good's ids,
 * name, barcode, original and changed price, its spec lists as text, the parked order id and the
 * quantity. The long constructor sets every field in parameter order.
 */
package com.telnotix.amdphone.bean;

/**
 * 挂单商品（greenDAO 实体，表 WAIT_GOODS_INFO）：同一单的商品共用一个 waitId，
 * 规格价格和规格属性列表以 JSON 文本保存。
 */
public class WaitGoodsInfo {

    /**
     * Null before insert, because a boxed Long is used for the key.
     */
    private Long id;
    private String goodId;
    private String goodsName;
    private String goodsBarcode;
    private String goodsPrice;
    /**
     * Stored apart from goodsPrice, so both the original price and the changed price come back
     * when the order is restored.
     */
    private String modifyPrice;
    /**
     * This and goodsTypeList must be written as JSON when parking and parsed back into lists when
     * restoring.
     */
    private String goodsPriceList;
    private String goodsTypeList;
    /**
     * An int, so ids must fit in 32 bits. The largest MMddHHmmss stamp, 1231235959, stays below
     * Integer.MAX_VALUE, which is 2147483647.
     */
    private int waitId;
    /**
     * The quantity of this good in the parked order.
     */
    private int num;

    public WaitGoodsInfo() {
    }

    /**
     * Several parameters are Strings next to each other, so swapping two of them, such as
     * goodsName and goodsBarcode, still compiles. Keep callers in the same order as the fields.
     */
    public WaitGoodsInfo(Long id, String goodId, String goodsName, String goodsBarcode, String goodsPrice, String modifyPrice, String goodsPriceList, String goodsTypeList, int waitId, int num) {
        this.id = id;
        this.goodId = goodId;
        this.goodsName = goodsName;
        this.goodsBarcode = goodsBarcode;
        this.goodsPrice = goodsPrice;
        this.modifyPrice = modifyPrice;
        this.goodsPriceList = goodsPriceList;
        this.goodsTypeList = goodsTypeList;
        this.waitId = waitId;
        this.num = num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getModifyPrice() {
        return modifyPrice;
    }

    public void setModifyPrice(String modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public String getGoodsPriceList() {
        return goodsPriceList;
    }

    public void setGoodsPriceList(String goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
    }

    public String getGoodsTypeList() {
        return goodsTypeList;
    }

    public void setGoodsTypeList(String goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    public int getWaitId() {
        return waitId;
    }

    public void setWaitId(int waitId) {
        this.waitId = waitId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
