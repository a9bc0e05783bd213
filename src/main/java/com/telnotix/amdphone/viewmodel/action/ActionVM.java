/*
 * Lists gift-coupon activities page by page and ends an activity for ActionListView. loadList
 * posts filters under TAG_LIST, and the reply is parsed into a PageSupperBean of ActionBean for
 * loadList. del posts under TAG_DEL, and only its outcome is reported, through del. Both callbacks
 * pass 1 for success and 2 for failure, with null data on a failed list load.
 */
package com.telnotix.amdphone.viewmodel.action;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionBean;
import com.telnotix.amdphone.viewbase.action.ActionListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class ActionVM extends BaseVM {

    Context cnt;
    private ActionListView actionListView;

    public ActionVM(ActionListView actionListView, Context cnt) {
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
                Type Gtype = new TypeToken<PageSupperBean<List<ActionBean>>>() {
                }.getType();
                PageSupperBean<List<ActionBean>> info = gson.fromJson(s, Gtype);
                actionListView.loadList(1, info);
                break;
            case TAG_DEL:
                actionListView.del(1);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case TAG_LIST:
                actionListView.loadList(2, null);
                break;
            case TAG_DEL:
                actionListView.del(2);
                break;
        }
    }

    public void loadList(String supplierId, String storeId, int pageNo, int status, String name,String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("pageNo", pageNo + "");
        httpMap.put("pageSize", "10");
        httpMap.put("actStatus", status + "");
        // actName is sent only when the search text is not blank, so an empty search sends no name
        // filter.
        if (!StringUtil.isBlank(name))
            httpMap.put("actName", name);
        postHttp(cnt, false, HostConst.ACTION_LIST, TAG_LIST,token);
    }

    /**
     * Deletion goes to the same ACTION_UPDATE endpoint that ActionModifyVM.modify uses. It sends
     * the activity Id with actStatus "0" inside a giftCouponActivity object.
     */
    public void del(String supplierId, String actID,String token) {
        httpMapObj.clear();
        Map<String, String> coupon = new HashMap<>();
        // The map is put before it is filled. Entries added afterwards are still seen through
        // httpMapObj, since it holds a reference to the same map.
        httpMapObj.put("giftCouponActivity", coupon);
        coupon.put("supplierId", supplierId);
        coupon.put("actStatus", 0 + "");
        coupon.put("Id", actID);
        postHttpObj(cnt, false, HostConst.ACTION_UPDATE, TAG_DEL,token);
    }
}
