/*
 * Looks up a coupon for the discount screen and passes the parsed answer back to the DiscountView.
 * goSearchCouponNew builds a request map and posts it with tag 19. The server reply then comes
 * back through loadSuccess or loadFailure, and the switch there picks the branch by the same tag.
 * Each branch calls the view with status 1 on success or 2 on failure, and a null payload on
 * failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.amdphone.activity.DiscountCouponBean;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.CouponPriceInfo;
import com.telnotix.amdphone.bean.DiscountCouponGoodsInfo;
import com.telnotix.amdphone.viewbase.DiscountView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class DiscountVM extends BaseVM {
    private DiscountView discountView;
    /**
     * Request tag for the coupon query; the same number is matched in both loadSuccess and
     * loadFailure, so the three places must stay in step.
     */
    private static final int TAG_COUPON_GET_NEW = 19;//优惠券查询 new
    /**
     * Keeps the view both as the callback target and, by the casts below, as the Context for
     * requests; the object passed in must therefore be a Context.
     */
    public DiscountVM(DiscountView discountView) {
        this.discountView = discountView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            case TAG_COUPON_GET_NEW://优惠券查询 new
                // A TypeToken is needed because SupperBean is generic and a plain class literal
                // would lose the DiscountCouponBean type argument.
                Type type2 = new TypeToken<SupperBean<DiscountCouponBean>>() {
                }.getType();
                SupperBean<DiscountCouponBean> beanR = (SupperBean) fromJson(new Gson(), result,type2);
                discountView.getCouponInfoResult(1, beanR.getData());
                break;
            // Tag 3 is parsed with a plain class literal, since CouponPriceInfo is not generic.
            case 3://获取券价格（new）返回
                CouponPriceInfo couponPrice = gson.fromJson(result, CouponPriceInfo.class);
                discountView.queryCouponPriceResult(1, couponPrice.getData());
                break;

        }
    }


    @Override
    public void loadFailure(String result, int tag) {
        // On failure the reply text is ignored; the view only gets status 2 with a null payload.
        switch (tag) {
            case TAG_COUPON_GET_NEW:
                discountView.getCouponInfoResult(2, null);
                break;
            case 3://获取券价格（new）返回
                discountView.queryCouponPriceResult(2, null);
                break;
        }

    }
    /**
     * 获取优惠券 new
     */
    public void goSearchCouponNew(String couponCode, String orderAmount,
                                  String storeId, List<DiscountCouponGoodsInfo> goodsInfoList, String staffToken) {
        // This request uses a fresh local map passed to postHttp, not the shared httpMap field the
        // other view models clear and refill.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // TextUtils.isEmpty is true for null or "", so an absent amount leaves the key out rather
        // than sending an empty value.
        if (!TextUtils.isEmpty(orderAmount)) {
            map.put("orderAmount", orderAmount);
        }
        if (goodsInfoList != null) {
            map.put("goodsInfoList", goodsInfoList);
        }
        // storeId and userCouponNo are always put, even when null.
        map.put("userCouponNo", couponCode);
        postHttp((Context) discountView,
                true, HostConst.GET_COUPON_INFO_DIS, TAG_COUPON_GET_NEW, staffToken, map);

    }
}
