/*
 * Loads pages of coupons for ActionCouponChoseView to pick from. loadData fills the inherited
 * httpMap with store, supplier and paging keys and posts under TAG_LIST. loadSuccess parses the
 * reply into a PageSupperBean of ActionCouponList and passes it to loadList with 1, and
 * loadFailure passes 2 and null. Only TAG_LIST is handled by either callback.
 */
package com.telnotix.amdphone.viewmodel.action;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponList;
import com.telnotix.amdphone.viewbase.action.ActionCouponChoseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ActionCouponChoseVM extends BaseVM {

    /**
     * The Context passed to every request, held strongly for the life of this object.
     */
    Context cnt;
    private ActionCouponChoseView actionListView;

    public ActionCouponChoseVM(ActionCouponChoseView actionListView, Context cnt) {
        this.actionListView = actionListView;
        this.cnt = cnt;
    }

    public static final int TAG_LIST = 1;
    public static final int TAG_DEL = 2;

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case TAG_LIST:
                Gson gson = new Gson();
                Type Gtype = new TypeToken<PageSupperBean<List<ActionCouponList>>>() {
                }.getType();
                PageSupperBean<List<ActionCouponList>> info = gson.fromJson(s, Gtype);
                actionListView.loadList(1, info);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case TAG_LIST:
                actionListView.loadList(2, null);
                break;
        }
    }

    public void loadData(String supplierId, String storeId, int pageNo,String token) {
        // Clearing first drops keys from an earlier call on this instance.
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        // pageNo is sent as a string, so page 3 becomes "3", and every page is fixed at 10
        // entries.
        httpMap.put("pageNo", pageNo + "");
        httpMap.put("pageSize", "10");
        postHttp(cnt, false, HostConst.ACTION_COUPON_CHOSE, TAG_LIST,token);
    }

}
