/*
 * Holds a market goods category's numeric id and display name. They are filled through the setters
 * or by the parser.
 */
package com.telnotix.amdphone.bean.goods;

/**
 * 市场选货的商品分类，每个分类一个列表页
 */
public class ThirdGoodsType {
    private int id;
    private String catName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
