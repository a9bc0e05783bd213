/*
 * Serializable data holder for one goods listing. It holds id, image, name, stock, distance,
 * paired low/high market and shop prices as strings, settlement, cost and profit strings, a
 * category, a cost range, a list of ThirdGoodsDetail variants and an attributes object.
 * getMarketPrices and getShopPrices turn each price pair into a display range prefixed with
 * Constants.MONDY. getProfits computes market price minus shop price as a BigDecimal.
 */
package com.telnotix.amdphone.bean.goods;

import android.text.TextUtils;

import com.telnotix.amdphone.base.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ThirdGoodsInfo implements Serializable {
    private String id;
    private String goodsImg;
    private String goodsName;
    private String goodsStockNum;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Defaults to "" so getDistance returns non-null text until a distance is set.
     */
    private String distance = "";
    /**
     * These fields have package access, so other classes in this package can read them without the
     * accessors.
     */
    String marketPrice;
    String marketPrice2;
    String shopPrice;
    String shopPrice2;
    String storeSettlementPrice;//拿货价
    String costPrice;//成本价
    String profit;//利润
    String catId;
    String cosetPriceSection;//成本价区间

    List<ThirdGoodsDetail> resGoodsNormDetailPriceList;
    private ThridGoodsDetailAttrs resStoreDistributionGoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsStockNum() {
        return goodsStockNum;
    }

    public void setGoodsStockNum(String goodsStockNum) {
        this.goodsStockNum = goodsStockNum;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMarketPrice2() {
        return marketPrice2;
    }

    public void setMarketPrice2(String marketPrice2) {
        this.marketPrice2 = marketPrice2;
    }

    public String getShopPrice() {
        return shopPrice;
    }
    /**
     * Returns "" if marketPrice is null or empty, even when marketPrice2 is set. If only
     * marketPrice is set, it returns MONDY+marketPrice. If both are set, it returns a range: "10"
     * and "20" give MONDY+"10~20".
     */
    public String getMarketPrices() {
        return !TextUtils.isEmpty(getMarketPrice())?!TextUtils.isEmpty(getMarketPrice2())?Constants.MONDY+getMarketPrice()+"~"+getMarketPrice2():Constants.MONDY+getMarketPrice():"";
    }
    /**
     * Uses only the first market and shop prices and never reads the stored profit string. It
     * returns ZERO if either price is empty or fails to parse, since the parse exception is
     * caught. Example: "99.5" minus "80" gives 19.5. The result can be negative when the shop
     * price exceeds the market price.
     */
    public BigDecimal getProfits() {
        if(!TextUtils.isEmpty(getMarketPrice())&&!TextUtils.isEmpty(getShopPrice())){
            try {
                return new BigDecimal(getMarketPrice()).subtract(new BigDecimal(getShopPrice()));
            } catch (Exception e) {return BigDecimal.ZERO;}
        }else{
            return BigDecimal.ZERO;
        }
    }
    public ThridGoodsDetailAttrs getResStoreDistributionGoods() {
        return resStoreDistributionGoods;
    }

    public void setResStoreDistributionGoods(ThridGoodsDetailAttrs resStoreDistributionGoods) {
        this.resStoreDistributionGoods = resStoreDistributionGoods;
    }

    /**
     * Uses the same rule as getMarketPrices, applied to shopPrice and shopPrice2.
     */
    public String getShopPrices() {
        return !TextUtils.isEmpty(getShopPrice())?!TextUtils.isEmpty(getShopPrice2())?Constants.MONDY+getShopPrice()+"~"+getShopPrice2():Constants.MONDY+getShopPrice():"";
    }


    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopPrice2() {
        return shopPrice2;
    }

    public void setShopPrice2(String shopPrice2) {
        this.shopPrice2 = shopPrice2;
    }

    public List<ThirdGoodsDetail> getResGoodsNormDetailPriceList() {
        return resGoodsNormDetailPriceList;
    }

    public void setResGoodsNormDetailPriceList(List<ThirdGoodsDetail> resGoodsNormDetailPriceList) {
        this.resGoodsNormDetailPriceList = resGoodsNormDetailPriceList;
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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCosetPriceSection() {
        return cosetPriceSection;
    }

    public void setCosetPriceSection(String cosetPriceSection) {
        this.cosetPriceSection = cosetPriceSection;
    }

    /**
     * Returns the stored string as set, independent of the value that getProfits computes.
     */
    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
