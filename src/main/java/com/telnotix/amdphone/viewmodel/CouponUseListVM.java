/*
 * Queries coupon usage records for an account and time range in pages of 10. Both methods post to
 * the same endpoint. The tag alone decides whether the parsed CouponUseListInfo goes to the
 * first-page callback (1) or the load-more callback (2). Failures call the matching callback with
 * status 2 and null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.CouponUseListInfo;
import com.telnotix.amdphone.viewbase.CouponUseListView;
import com.google.gson.Gson;

public class CouponUseListVM extends BaseVM {
    private CouponUseListView couponUseListView;

    public CouponUseListVM(CouponUseListView couponUseListView) {
        this.couponUseListView = couponUseListView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        Gson gson = new Gson();
        switch (method) {
            case 1:
                CouponUseListInfo couponUseListInfo = gson.fromJson(result, CouponUseListInfo.class);
                couponUseListView.getCouponUseListInfoResult(1, couponUseListInfo);
                break;
            case 2:
                CouponUseListInfo couponUseListInfo1 = gson.fromJson(result, CouponUseListInfo.class);
                couponUseListView.loadMoreCouponUseListInfoResult(1, couponUseListInfo1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                couponUseListView.getCouponUseListInfoResult(2, null);
                break;
            case 2:
                couponUseListView.loadMoreCouponUseListInfoResult(2, null);
                break;

        }
    }

    /**
     * Always requests page 1 with tag 1, so its reply replaces the list rather than extending it.
     */
    public void couponUseListInfo(String useAccount, String startTime, String endTime, String token) {
        httpMap.clear();
        httpMap.put("useAccount", useAccount);
        httpMap.put("startTime", startTime);
        httpMap.put("endTime", endTime);
        httpMap.put("pageNo", "1");
        httpMap.put("pageSize", "10");
        postHttp((Context) couponUseListView, false, HostConst.GET_COUPON_USE_LIST, 1, token);
    }

    /**
     * The page number is kept by the caller, not by this class. Tag 2 routes the reply to
     * loadMoreCouponUseListInfoResult.
     */
    public void loadMore(String useAccount, String startTime, String endTime, String token, int page) {
        httpMap.clear();
        httpMap.put("useAccount", useAccount);
        httpMap.put("startTime", startTime);
        httpMap.put("endTime", endTime);
        httpMap.put("pageNo", page + "");
        httpMap.put("pageSize", "10");
        postHttp((Context) couponUseListView, false, HostConst.GET_COUPON_USE_LIST, 2, token);
    }
}
