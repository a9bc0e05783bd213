/*
 * Pairs a category name with the GoodsAllDetailBean rows under it; the getter returns the stored
 * list itself, so a caller editing it changes this bean's contents.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

public class HasCatGoodsInfoBean {
    private String catName;
    private List<GoodsAllDetailBean> hasCatGoodsBeanForPOSList;

    /**
     * Unlike GoodsAllDetailBean.getCatName, returns null when unset, with no fallback label.
     */
    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<GoodsAllDetailBean> getHasCatGoodsBeanForPOSList() {
        return hasCatGoodsBeanForPOSList;
    }

    public void setHasCatGoodsBeanForPOSList(List<GoodsAllDetailBean> hasCatGoodsBeanForPOSList) {
        this.hasCatGoodsBeanForPOSList = hasCatGoodsBeanForPOSList;
    }
}
