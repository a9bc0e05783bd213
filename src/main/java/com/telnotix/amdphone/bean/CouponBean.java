/*
 * Holds one listed coupon: identity, store, titles, validity times, limits, usage counts and
 * status.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class CouponBean {
    public String id;
    /**
     * goodsIdList holds Integer ids, while AddCouponRefGoodsItem keeps goodsId as a String, so
     * moving ids between them needs conversion. storeIdList is a single string, not a list.
     */
    public ArrayList<Integer> goodsIdList;
    public String storeIdList;
    public String couponName;
    public String couponType;
    public String storeId;
    public String storeName;
    public String storeImg;
    public String viceTitle;//副标题
    public String title;
    public String expirationTime;
    public String effectiveTime;
    public String receiveLimit;
    public String isAllGoods;
    public String discountRate;//折扣
    public String couponQrcode;
    public String lssuedQty;//发放数量
    public String receiveCount;
    public String useCount;
    public String usable;//可用
    public String couponStatus;
    public String limitPrice;//最低消费
    /**
     * denomination, like discountRate and limitPrice, is a string and needs parsing before any
     * arithmetic.
     */
    public String denomination;
}
