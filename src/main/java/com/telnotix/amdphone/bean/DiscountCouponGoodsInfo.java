/*
 * Holds one goods line: amount, goodsId and price.
 */
package com.telnotix.amdphone.bean;

public class DiscountCouponGoodsInfo {
    public String amount;
    public String goodsId;
    public String price;

    /**
     * The parameters go in the order amount, goodsId, price; all are strings, so a swap compiles
     * unnoticed.
     */
    public DiscountCouponGoodsInfo(String amount, String goodsId, String price) {
        this.amount = amount;
        this.goodsId = goodsId;
        this.price = price;
    }
}
