/*
 * Wraps a QueryGoodsInfo under resGoods, the same field name used in QueryGoodsForIdBean.
 */
package com.telnotix.amdphone.bean;

public class QueryGoodsInfoRequestBean {
    public QueryGoodsInfo resGoods;

    public QueryGoodsInfoRequestBean(QueryGoodsInfo resGoods) {
        this.resGoods = resGoods;
    }
}
