/*
 * Wraps a single goodsId string. It is Serializable and is listed in
 * AddCouponRequestBean.couponRefGoodsList.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class AddCouponRefGoodsItem implements Serializable {
    public String goodsId;

    public AddCouponRefGoodsItem(String goodsId) {
        this.goodsId = goodsId;
    }
}
