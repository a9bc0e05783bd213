/*
 * Sends two coupon requests for UseCouponView and reports their outcomes as numeric codes.
 * goSearchCouponNew posts the coupon number, store and optional order amount under tag 19.
 * loadSuccess parses that reply into a DiscountCouponBean and passes it to queryCouponInfoResult
 * with 1, and a failure reports 3 and null. getUseCouponInfo posts under tag 20, and its reply
 * body is ignored: only getCouponInfoResult(1) or (2) is reported. The view is cast to Context for
 * each request, so it must be a Context subclass or the cast throws ClassCastException.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.amdphone.activity.DiscountCouponBean;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.viewbase.UseCouponView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class UseCouponVM extends BaseVM {

    private UseCouponView useCouponView;
    private static final int TAG_COUPON_GET_NEW = 19;
    private static final int TAG_COUPON_CHECK = 20;

    public UseCouponVM(UseCouponView useCouponView) {
        this.useCouponView = useCouponView;
    }

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case TAG_COUPON_GET_NEW:
                SupperBean<DiscountCouponBean> beanR = fromJson(new Gson(), s, new TypeToken<SupperBean<DiscountCouponBean>>() {
                }.getType());
                // Only the data part of the bean is handed on; the code and message in the reply
                // are not checked here.
                useCouponView.queryCouponInfoResult(1, beanR.getData());
                break;
            case TAG_COUPON_CHECK:
                useCouponView.getCouponInfoResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case TAG_COUPON_GET_NEW:
                useCouponView.queryCouponInfoResult(3, null);
                break;
            case TAG_COUPON_CHECK:
                useCouponView.getCouponInfoResult(2);
                break;
        }
    }


    /**
     * 查询优惠卷信息
     *
     * @param couponCode 优惠卷编号
     */
    public void goSearchCouponNew(String couponCode, String orderAmount, String storeId, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // orderAmount is left out of the body when it is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(orderAmount))
            map.put("orderAmount", orderAmount);
        map.put("userCouponNo", couponCode);
        postHttp((Context) useCouponView, true, HostConst.GET_COUPON_INFO, TAG_COUPON_GET_NEW, token, map);
    }

    /**
     * 校验优惠券是否为有效
     *
     * @param couponNo 优惠券id
     * @param storeId  店铺id
     * @param token    用户口令
     */
    public void getUseCouponInfo(int couponNo, String storeId, String token) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the lookup, this check sends the numeric coupon id under userCouponId, not the
        // coupon code.
        map.put("userCouponId", couponNo);
        map.put("storeId", storeId);
        postHttp((Context) useCouponView, false, HostConst.CHECK_COUPON_INFO, TAG_COUPON_CHECK, token, map);
    }
}
