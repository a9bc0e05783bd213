/*
 * Holds three goods counts as Strings that callers must parse before arithmetic.
 */
package com.telnotix.amdphone.bean;

public class StatisticsGoodsNumberBean {
    public String salesGoodsStock;//在售商品库存总数
    public String soldGoods;//已售商品数量
    public String salesGoods;//在售商品数量
}
