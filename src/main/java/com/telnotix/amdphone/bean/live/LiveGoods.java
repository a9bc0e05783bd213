/*
 * Mutable goods entry with a selection flag for list toggling. The name, price, img and stock
 * accessors map onto the fields goodsName, shopPrice, imageUrl and goodsStockNum.
 */
package com.telnotix.amdphone.bean.live;

/**
 * 直播间商品
 */
public class LiveGoods {

    private String catId;
    private String goodsImg;
    /**
     * Starts false. switchSel flips it, so two calls restore the original state.
     */
    private boolean selected = false;
    private String goodsName;//name
    private String shopPrice;//price
    /**
     * imageUrl (read by getImg) and goodsImg are separate fields with separate accessors, so
     * setting one leaves the other unchanged.
     */
    private String imageUrl;//img
    /**
     * Defaults to "0" so getStock returns "0" rather than null when the stock is unset.
     */
    private String goodsStockNum = "0";//stock
    private String id;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void switchSel() {
        this.selected = !this.selected;
    }


    public String getName() {
        return goodsName;
    }

    public void setName(String name) {
        this.goodsName = name;
    }

    public String getPrice() {
        return shopPrice;
    }

    public void setPrice(String price) {
        this.shopPrice = price;
    }

    public String getImg() {
        return imageUrl;
    }

    public void setImg(String img) {
        this.imageUrl = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStock() {
        return goodsStockNum;
    }

    public void setStock(String stock) {
        this.goodsStockNum = stock;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
}
