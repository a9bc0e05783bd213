/*
 * Validates and assembles a gift-coupon activity from the add/edit screen, then saves it and
 * reports to ActionModifyView. submitData reads the form from the binding, checks the two
 * participation limits and writes them into the ActionReqBean's giftCouponActivity. It then
 * rebuilds activityRefCoupons from the adapter rows and calls add or modify depending on whether
 * the activity already has an Id. Both send the bean as a JSON string, and their replies arrive
 * under TAG_ADD or TAG_UPDATE and go to Modify. loadCouponList fetches coupon details under
 * TAG_COUPONS for getCouponResult, and each result call gets 1 for success and 2 for failure.
 */
package com.telnotix.amdphone.viewmodel.action;

import android.content.Context;
import android.widget.Toast;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;
import com.telnotix.amdphone.bean.action.ActionRefCoupon;
import com.telnotix.amdphone.bean.action.ActionReqBean;
import com.telnotix.amdphone.bean.action.ActionReqItemBean;
import com.telnotix.amdphone.databinding.ActivityActionAddBinding;
import com.telnotix.amdphone.viewbase.action.ActionModifyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class ActionModifyVM extends BaseVM {

    private ActionModifyView actionModifyView;

    public ActionModifyVM(ActionModifyView actionListView) {
        this.actionModifyView = actionListView;
    }

    public static final int TAG_ADD = 1;
    public static final int TAG_UPDATE = 2;
    public static final int TAG_COUPONS = 3;

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case TAG_ADD:
                actionModifyView.Modify(1, null);
                break;
            case TAG_UPDATE:
                // The update reply body is passed to the view on both success and failure, while
                // add passes null either way.
                actionModifyView.Modify(1, s);
                break;
            case TAG_COUPONS:
                Gson gson = new Gson();
                Type Gtype = new TypeToken<PageSupperBean<List<ActionCouponDetail>>>() {
                }.getType();
                PageSupperBean<List<ActionCouponDetail>> info = gson.fromJson(s, Gtype);
                actionModifyView.getCouponResult(1, info);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case TAG_ADD:
                actionModifyView.Modify(2, null);
                break;
            case TAG_UPDATE:
                actionModifyView.Modify(2, s);
                break;
            case TAG_COUPONS:
                actionModifyView.getCouponResult(2, null);
                break;
        }
    }


    public void add(ActionReqBean bean, String token) {
        // The whole request bean is serialized with Gson and sent as the body string, so the field
        // names of ActionReqBean become the JSON keys.
        postHttp((Context) actionModifyView, false, HostConst.ACTION_ADD, TAG_ADD, token, new com.google.gson.Gson().toJson(bean));
    }

    public void modify(ActionReqBean bean, String token) {
        postHttp((Context) actionModifyView, false, HostConst.ACTION_UPDATE, TAG_UPDATE, token, new com.google.gson.Gson().toJson(bean));
    }

    public void loadCouponList(int pageNo, List<Integer> couponIdList, String token) {
        httpMapObj.clear();
        httpMapObj.put("pageNo", pageNo + "");
        // Page size here is fixed at 30.
        httpMapObj.put("pageSize", "30");
        httpMapObj.put("couponIdList", couponIdList);
        postHttpObj((Context) actionModifyView, false, HostConst.ACTION_COUPON_INFO, TAG_COUPONS, token);
    }

    /**
     * Returns -1 for text that is not a valid int, so callers can reject it with a single <= 0
     * test. For example, "99999999999" passes StringUtil.isNumeric because it is all digits but
     * overflows int, so it yields -1 here instead of throwing.
     */
    private static int parseLimit(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 提交数据前数据检验整理
     */
    public void submitData(ActivityActionAddBinding holderBinding, String supplierId, String supplierType, String token, ActionReqBean reqInfo, List<ActionRefCoupon> adapterData) {
        String actName = holderBinding.actionName.getText().toString();
        String actBeginTime = holderBinding.actionTimeBegin.getText().toString();
        String actEndTime = holderBinding.actionTimeEnd.getText().toString();
        // actType stays empty when none of the three type buttons is checked; otherwise it is "1",
        // "2" or "3" following the three buttons in order.
        String actType = "";
        if (holderBinding.actionTypeAll.isChecked()) {
            actType = "1";
        } else if (holderBinding.actionTypeOnline.isChecked()) {
            actType = "2";
        } else if (holderBinding.actionTypeOffline.isChecked()) {
            actType = "3";
        }
        // -1 means neither limit button is checked, 0 means no limit, and a positive value is the
        // entered limit. The same scheme applies to dayNumLimit below.
        int totalNumLimit = -1;
        if (holderBinding.actionTimesNoLimit.isChecked()) {
            totalNumLimit = 0;
        } else if (holderBinding.actionTimesLimit.isChecked()) {
            String times = holderBinding.actionTimesEdit.getText().toString();
            // Blank, non-digit, zero and overflowing input are all rejected here with a toast, and
            // submitData returns without sending anything. So the Integer.parseInt below only ever
            // sees a value parseLimit already accepted.
            if (StringUtil.isBlank(times) || !StringUtil.isNumeric(times) || parseLimit(times) <= 0) {
                Toast.makeText(holderBinding.actionName.getContext(), "每人每日参与次数的数值为大于0的数字", Toast.LENGTH_SHORT).show();
                return;
            } else {
                totalNumLimit = Integer.parseInt(times);
            }
        }
        int dayNumLimit = -1;
        if (holderBinding.actionTimesNoLimitT.isChecked()) {
            dayNumLimit = 0;
        } else if (holderBinding.actionTimesLimitT.isChecked()) {
            String times = holderBinding.actionTimesEditT.getText().toString();
            if (StringUtil.isBlank(times) || !StringUtil.isNumeric(times) || parseLimit(times) <= 0) {
                Toast.makeText(holderBinding.actionName.getContext(), "每人参与总次数的数值为大于0的数字", Toast.LENGTH_SHORT).show();
                return;
            } else {
                dayNumLimit = Integer.parseInt(times);
            }
        }
        //活动基础信息
        ActionReqItemBean item;
        // The existing giftCouponActivity is reused when present so its Id survives, and that Id
        // decides add versus modify at the end. A new item is created only when there is none.
        if (reqInfo.giftCouponActivity == null) {
            item = new ActionReqItemBean();
            reqInfo.giftCouponActivity = item;
        } else {
            item = reqInfo.giftCouponActivity;
        }
        item.actName = actName;
        item.actStartTime = actBeginTime;
        item.actEndTime = actEndTime;
        item.actType = actType;
        item.totalNumLimit = totalNumLimit;
        item.dayNumLimit = dayNumLimit;
        //活动使用优惠券信息
        reqInfo.supplierId = supplierId;
        reqInfo.cooperateType = supplierType;
        // When adapterData is null, activityRefCoupons is left as it already was on reqInfo rather
        // than cleared.
        if (adapterData != null) {
            int length = adapterData.size();
            // The list is replaced rather than appended to, so submitting again does not duplicate
            // rows.
            reqInfo.activityRefCoupons = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                ActionRefCoupon itemRef = adapterData.get(i);
                ActionRefCoupon child = new ActionRefCoupon();
                if (itemRef.coup == null) {
                    continue;
                }
                // Coupon ids are joined with ";" and no trailing separator, so ids 5, 7 and 9 give
                // "5;7;9".
                StringBuilder queue = new StringBuilder();
                int lengthC = itemRef.coup.size();
                for (int f = 0; f < lengthC; f++) {
                    queue.append(itemRef.coup.get(f).getId());
                    if (f != lengthC - 1) {
                        queue.append(";");
                    }
                }
                // Rows whose coupon list is empty produce an empty string and are left out, as are
                // rows with a null list above.
                if (queue.length() > 0) {
                    child.couponIds = queue.toString();
                    child.limitCondition = itemRef.limitCondition;
                    // limitType is always 2 for coupons sent from this screen.
                    child.limitType = 2;
                    reqInfo.activityRefCoupons.add(child);
                }
            }
        }
        //提交数据
        if (StringUtil.isBlank(reqInfo.giftCouponActivity.Id)) {
            add(reqInfo,token);
        } else {
            modify(reqInfo,token);
        }
    }
}
