package com.telnotix.amdphone.bean;

import java.util.ArrayList;

/**
 * One coupon campaign. Every amount, count, date and code is a string, so compare codes such as
 * couponType and couponStatus as strings.
 */
public class MarketingActionItem {

    public String id;
    public String supplierId;
    public String couponName;//优惠卷名称
    public String discountRate;//折扣
    public String denomination;//抵扣金额
    public String limitPrice;//满减
    public String usable;
    public String storeId;//门店id
    public String usableGoodsId;//不可使用的货品
    public String couponType;//营销活动类型 1 折扣券 2减金额券
    public String isAllGoods;//是否全线商品 1为是 0为不是
    public String receiveCount;//领取次数
    public String useCount;//使用次数
    public String effectiveTime;//生效时间
    public String expirationTime;//过期时间
    public String couponStatus;//状态 1 上架 ，2 下架
    public String couponQrcode;//二维码图片
    public String receiveLimit;//领取限定次数
    public String lssuedQty;//发放数量
    public String couponAddType;
    public ArrayList<String> goodsIdList;//适用商品id
    /**
     * This is a single String here, while goodsIdList and cardCouponIdList are lists.
     */
    public String storeIdList;//门店id
    public String storeImg;//门店图片
    public ArrayList<String> cardCouponIdList;//卡券id
    public String storeName;//门店名称


}
