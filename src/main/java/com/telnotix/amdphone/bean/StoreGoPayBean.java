package com.telnotix.amdphone.bean;

import java.io.Serializable;

/**
 * One cart line of a store (cashier) payment, sent as an element of "goodsList" with the QR,
 * cash and pay-code orders, and handed to DiscountTypeActivity for the coupon search. Amounts and
 * the quantity are kept as text, as the screens format them.
 */
public class StoreGoPayBean implements Serializable {

    private String goodsId;
    private String sysGoodsId;
    private String goodsCode;
    private String goodsName;
    /**
     * 规格id; set only for goods with a selected spec.
     */
    private String normDetailPriceId;
    /**
     * 原价（单价）
     */
    private String price;
    /**
     * 单件优惠：原价减去改后的价格, "0" when the price was not changed.
     */
    private String discount;
    private String quantity;
    /**
     * 数量乘以原价
     */
    private String total;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSysGoodsId() {
        return sysGoodsId;
    }

    public void setSysGoodsId(String sysGoodsId) {
        this.sysGoodsId = sysGoodsId;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setNormDetailPriceId(String normDetailPriceId) {
        this.normDetailPriceId = normDetailPriceId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
