/*
 * Stock row for one goods item: name, stock count and sold quantity, all strings.
 */
package com.telnotix.amdphone.bean;

public class GoodsStockBean {

    public String goodsName;
    public String goodsStockNum;
    public String goodsSellQty;
}
