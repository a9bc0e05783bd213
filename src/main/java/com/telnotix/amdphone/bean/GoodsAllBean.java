/*
 * Holds the store's goods reply, split into a list of per-category groups and one group of goods
 * without a category. Setters let the bean also be built in code.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

/**
 * 门店全部商品（goodsData 接口）：按分类分组的商品和未分类的商品，收银和商品缓存用。
 */
public class GoodsAllBean extends BaseBean {

    /**
     * Null when the reply has no data, so check it before reading either group.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 有分类的商品，每个分类一组。
         */
        private List<HasCatGoodsInfoBean> hasCatGoodsInfos;
        /**
         * 没有分类的商品。
         */
        private NoCatGoodsInfoBean noCatGoodsInfos;

        public List<HasCatGoodsInfoBean> getHasCatGoodsInfos() {
            return hasCatGoodsInfos;
        }

        public void setHasCatGoodsInfos(List<HasCatGoodsInfoBean> hasCatGoodsInfos) {
            this.hasCatGoodsInfos = hasCatGoodsInfos;
        }

        /**
         * A single object rather than a list, because all goods without a category form one group.
         */
        public NoCatGoodsInfoBean getNoCatGoodsInfos() {
            return noCatGoodsInfos;
        }

        public void setNoCatGoodsInfos(NoCatGoodsInfoBean noCatGoodsInfos) {
            this.noCatGoodsInfos = noCatGoodsInfos;
        }
    }
}
