/*
 * Holds one goods line of an order. The quantity and unit price are Strings, so they must be
 * parsed before any arithmetic.
 */
package com.telnotix.amdphone.bean;

public class OrderDetailInfoList {
    public String goodsId;
    public String goodsName;//商品名称
    public String goodsNums;//商品数量
    public String goodsImage;//商品图片
    public String goodsDetailName;//商品详情名称
    public String goodsUnitPrice;//商家单价
}
