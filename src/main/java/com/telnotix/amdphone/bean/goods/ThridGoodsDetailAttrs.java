/*
 * Holds the store's listing of a market good or one of its specs, with ids and price kept as text.
 * It is Serializable, so it can be put into an Intent or a Bundle.
 */
package com.telnotix.amdphone.bean.goods;

import java.io.Serializable;

/**
 * 市场商品（或其某个规格）在本店铺的上架记录：记录id、本店分类和本店售价。
 * sellPrice 为空表示该规格尚未在本店上架。
 */
public class ThridGoodsDetailAttrs implements Serializable {
    private String id;
    private String catId;
    private String sellPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    /**
     * Check for both null and an empty string before parsing it as a price.
     */
    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
}
