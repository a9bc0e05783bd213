/*
 * Pages through a store's coupons and deletes single coupons, reporting to CouponView.
 * getCouponInfo sends the current pageNo. loadSuccess uses that same field to decide between the
 * first-page and load-more callbacks and to compute whether more pages remain, then advances it. A
 * refresh resets pageNo to 1. Both requests are sent URL-encoded.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.CouponInfo;
import com.telnotix.amdphone.viewbase.CouponView;
import com.google.gson.Gson;

public class CouponVM extends BaseVM {
    private CouponView couponView;
    /**
     * Page that is requested next and checked on its reply. Only successful list replies advance
     * it; failures leave it unchanged, so a retry asks for the same page.
     */
    private int pageNo = 1;

    public CouponVM(CouponView couponView) {
        this.couponView = couponView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:
                CouponInfo couponInfo = new Gson().fromJson(result, CouponInfo.class);
                if (pageNo == 1) {
                    // An empty first page is reported as status 2, the same as a failed request.
                    if (couponInfo.data == null || couponInfo.data.size() == 0) {
                        couponView.getCouponInfoResult(2, null,false);
                    } else {
                        // pages is compared as a string with the current page. With pages "3" and
                        // pageNo 3, hasMore is false; with pageNo 2 it is true.
                        if ((pageNo+"").equals(couponInfo.pages)) {
                            couponView.getCouponInfoResult(1, couponInfo.data,false);
                        } else {
                            couponView.getCouponInfoResult(1, couponInfo.data,true);
                        }
                    }
                } else {
                    if ((pageNo+"").equals(couponInfo.pages)) {
                        couponView.loadMoreCouponInfoResult(1, couponInfo.data,false);
                    } else {
                        couponView.loadMoreCouponInfoResult(1, couponInfo.data,true);
                    }
                }

                // Runs after every successful list reply, including an empty first page.
                pageNo++;
                break;
            case 2:
                couponView.deleteCouponItemResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                if (pageNo == 1) {
                    couponView.getCouponInfoResult(2, null,false);
                } else {
                    couponView.loadMoreCouponInfoResult(2, null,false);
                }
                break;
            case 2:
                couponView.deleteCouponItemResult(2);
                break;
        }
    }

    /**
     * 优惠券
     */
    public void getCouponInfo(String token, String storeId, String shopId, String couponType, String status, boolean isRefresh) {
        httpMap.clear();
        httpMap.put("supplierId", shopId);
        httpMap.put("storeId", storeId);
        // A refresh restarts at page 1. Otherwise the page left by the last success is sent.
        if (isRefresh){
            pageNo = 1;
        }

        httpMap.put("pageNo", pageNo + "");
        httpMap.put("pageSize", "10");
        // The coupon type and status filters are added only when they are non-null.
        if (couponType != null) {
            httpMap.put("couponType", couponType);
        }
        if (status != null) {
            httpMap.put("status", status);
        }
        postHttpTypeUrlencoded((Context) couponView, false, HostConst.GET_COUPON_INFO, 1, token);
    }

    public void deleteCouponItem(String couponId, String token) {
        httpMap.clear();
        httpMap.put("couponId", couponId);
        postHttpTypeUrlencoded((Context) couponView, false, HostConst.DELETE_COUPON, 2, token);
    }
}
