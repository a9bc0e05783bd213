/*
 * A plain entity for one cached good: its barcode, name and price text. It has an empty
 * constructor and one that sets every field.
 */
package com.telnotix.amdphone.bean;

/**
 * 本地缓存的商品（greenDAO 实体，表 GOODS_INFO），按条码 goodsBarcode 对应服务器的商品。
 */
public class GoodsInfo {

    /**
     * A boxed Long, so a new row can leave it null until the row is stored.
     */
    private Long id;
    private String goodsBarcode;
    private String goodsName;
    /**
     * Kept as text, so callers parse it before computing totals.
     */
    private String goodsPrice;

    public GoodsInfo() {
    }

    public GoodsInfo(Long id, String goodsBarcode, String goodsName, String goodsPrice) {
        this.id = id;
        this.goodsBarcode = goodsBarcode;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
