/*
 * Mutable goods record whose accessor names differ from its fields. getImg and setImg use
 * imageUrl, getName and setName use goodsName, getPrice and setPrice use shopPrice, and getStock
 * and setStock use goodsStockNum. goodsImg has its own separate getter and setter, so an image set
 * through setImg is not returned by getGoodsImg.
 */
package com.telnotix.phone.flutter.bean.live;

/**
 * 商品信息
 */
public class LiveGoods {
    private String id;
    private String imageUrl;
    private String goodsName;
    private String goodsImg;
    private String shopPrice;
    /**
     * Selection flag, false at creation. switchSel flips it and setSelected overwrites it.
     */
    private boolean selected = false;
    private String catId;
    /**
     * Stock starts as the string "0", so getStock returns "0" rather than null until setStock
     * runs. setStock(null) still stores null.
     */
    private String goodsStockNum = "0";

    public String getCatId() {
        return catId;
    }


    public String getGoodsImg() {
        return goodsImg;
    }


    public String getId() {
        return id;
    }

    public String getImg() {
        return imageUrl;
    }

    public String getName() {
        return goodsName;
    }

    public String getPrice() {
        return shopPrice;
    }

    public String getStock() {
        return goodsStockNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStock(String goodsStockNum) {
        this.goodsStockNum = goodsStockNum;
    }

    public void switchSel() {
        selected = !selected;
    }
}
