/*
 * Wraps a single list of GoodsAllDetailBean entries behind a getter and setter.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

public class NoCatGoodsInfoBean {

    private List<GoodsAllDetailBean> goodsBeanForPOSList;


    public List<GoodsAllDetailBean> getGoodsBeanForPOSList() {
        return goodsBeanForPOSList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through here.
     */
    public void setGoodsBeanForPOSList(List<GoodsAllDetailBean> goodsBeanForPOSList) {
        this.goodsBeanForPOSList = goodsBeanForPOSList;
    }

}
