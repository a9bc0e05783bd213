/*
 * Holds one goods line whose amount and quantity are Strings that callers must parse.
 */
package com.telnotix.amdphone.bean;

public class OrderDetailGoodsItem {
    public String goodsImage;//商品图片
    public String goodsName;//商品名称
    public String goodsTotalAmount;//商品金额
    public String goodsNums;//商品数量

}
