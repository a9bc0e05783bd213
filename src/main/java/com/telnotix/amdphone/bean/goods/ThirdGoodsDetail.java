/*
 * Serializable data holder for one priced variant of a goods item. It carries up to three spec
 * name/value pairs, several prices kept as strings, a BigDecimal price, a stock quantity and a
 * nested attributes object. The accessors store and return values as given. Two methods derive
 * values: getNormNames joins the three spec pairs into one display string, and getRecommPrice
 * returns the shop price under a second name.
 */
package com.telnotix.amdphone.bean.goods;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class ThirdGoodsDetail implements Serializable {
    /**
     * The three spec value names and three spec names start as empty strings. Unless a setter
     * passes null, getNormNames then appends nothing for an unset spec rather than the text
     * "null".
     */
    private String normDetailName1 = "";
    private String normDetailName2 = "";
    private String normDetailName3 = "";
    private String normName1 = "";
    private String normName2 = "";
    private String normName3 = "";
    private String storeSettlementPrice;//拿货价
    private String costPrice;
    /**
     * Starts at zero rather than null, so getPrice returns a usable BigDecimal before any setPrice
     * call.
     */
    private BigDecimal price=new BigDecimal(0);
    private String goodsQty;
    private ThridGoodsDetailAttrs resStoreDistributionGoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
    private String goodsId;
    private String marketPrice;
    private String shopPrice;
    private String status;
    private String normDetailId1;
    private String normId1;
    private String normImageUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNormDetailId1() {
        return normDetailId1;
    }

    public void setNormDetailId1(String normDetailId1) {
        this.normDetailId1 = normDetailId1;
    }

    public String getNormDetailName1() {
        return normDetailName1;
    }

    public void setNormDetailName1(String normDetailName1) {
        this.normDetailName1 = normDetailName1;
    }

    public String getNormDetailName2() {
        return normDetailName2;
    }

    public void setNormDetailName2(String normDetailName2) {
        this.normDetailName2 = normDetailName2;
    }

    public String getNormDetailName3() {
        return normDetailName3;
    }

    public void setNormDetailName3(String normDetailName3) {
        this.normDetailName3 = normDetailName3;
    }

    public String getNormId1() {
        return normId1;
    }

    public void setNormId1(String normId1) {
        this.normId1 = normId1;
    }

    public String getNormImageUrl() {
        return normImageUrl;
    }

    public void setNormImageUrl(String normImageUrl) {
        this.normImageUrl = normImageUrl;
    }

    public String getNormName1() {
        return normName1;
    }

    public void setNormName1(String normName1) {
        this.normName1 = normName1;
    }

    public String getNormName2() {
        return normName2;
    }

    public void setNormName2(String normName2) {
        this.normName2 = normName2;
    }

    public String getNormName3() {
        return normName3;
    }

    public void setNormName3(String normName3) {
        this.normName3 = normName3;
    }

    public String getStoreSettlementPrice() {
        return storeSettlementPrice;
    }

    public void setStoreSettlementPrice(String storeSettlementPrice) {
        this.storeSettlementPrice = storeSettlementPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getGoodsQty() {
        return goodsQty;
    }

    public void setGoodsQty(String goodsQty) {
        this.goodsQty = goodsQty;
    }

    public ThridGoodsDetailAttrs getResStoreDistributionGoods() {
        return resStoreDistributionGoods;
    }

    public void setResStoreDistributionGoods(ThridGoodsDetailAttrs resStoreDistributionGoods) {
        this.resStoreDistributionGoods = resStoreDistributionGoods;
    }


    /**
     * Builds "name:value;" for each of the three specs in order. The spec name is always appended,
     * but the colon and semicolon are added only when the value name is non-empty. Example:
     * Color/Red, Size/"" and ""/"" give "Color" ":" "Red" ";" then "Size" with no separators, so
     * the result is "Color:Red;Size".
     */
    public String getNormNames() {
        StringBuilder queue = new StringBuilder();
        //规格1
        queue.append(getNormName1());
        // The check looks at the value name, not the spec name, so a spec whose value is empty is
        // emitted bare, with no colon.
        if(!TextUtils.isEmpty(getNormDetailName1())){
            queue.append(":");
        }
        queue.append(getNormDetailName1());
        if(!TextUtils.isEmpty(getNormDetailName1())){
            queue.append(";");
        }

        //规格2
        queue.append(getNormName2());
        if(!TextUtils.isEmpty(getNormDetailName2())){
            queue.append(":");
        }
        queue.append(getNormDetailName2());
        if(!TextUtils.isEmpty(getNormDetailName2())){
            queue.append(";");
        }

        //规格3
        queue.append(getNormName3());
        if(!TextUtils.isEmpty(getNormDetailName3())){
            queue.append(":");
        }
        queue.append(getNormDetailName3());
        if(!TextUtils.isEmpty(getNormDetailName3())){
            queue.append(";");
        }
        // trim removes only surrounding whitespace. When all three values are filled, the result
        // keeps its trailing ";", as in "A:a;B:b;C:c;".
        return queue.toString().trim();
    }

    /**
     * Returns shopPrice unchanged, with no formatting or fallback.
     */
    public String getRecommPrice(){
        return getShopPrice();
    }

}
