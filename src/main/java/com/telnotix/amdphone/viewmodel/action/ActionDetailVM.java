/*
 * Loads details of a given set of coupons, one page at a time, for ActionDetailView.
 * loadCouponList posts the page number, a fixed page size of 10 and the coupon id list under
 * TAG_LIST. On success the reply is parsed into a PageSupperBean of ActionCouponDetail and passed
 * to getCouponInfo with 1; on failure getCouponInfo gets 2 and null.
 */
package com.telnotix.amdphone.viewmodel.action;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;
import com.telnotix.amdphone.viewbase.action.ActionDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ActionDetailVM extends BaseVM {

    public static final int TAG_LIST = 1;
    private ActionDetailView ationDetailView;

    public ActionDetailVM(ActionDetailView ationDetailView) {
        this.ationDetailView = ationDetailView;
    }

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case TAG_LIST:
                Gson gson = new Gson();
                Type Gtype = new TypeToken<PageSupperBean<List<ActionCouponDetail>>>() {
                }.getType();
                PageSupperBean<List<ActionCouponDetail>> info = gson.fromJson(s, Gtype);
                ationDetailView.getCouponInfo(1, info);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case TAG_LIST:
                ationDetailView.getCouponInfo(2, null);
                break;
        }
    }

    public void loadCouponList(int pageNo, List<Integer> couponIdList, String token) {
        // httpMapObj is used rather than httpMap because couponIdList goes in as a List, not a
        // string. It is cleared first so keys from an earlier call are gone.
        httpMapObj.clear();
        httpMapObj.put("pageNo", pageNo + "");
        httpMapObj.put("pageSize", "10");
        httpMapObj.put("couponIdList", couponIdList);
        postHttpObj((Context) ationDetailView, false, HostConst.ACTION_COUPON_INFO, TAG_LIST, token);
    }

}
