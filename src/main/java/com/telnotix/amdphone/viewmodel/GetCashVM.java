/*
 * Records a withdrawal request for a store and tells the GetCashView whether it was accepted.
 * addWithdrawLog fills the inherited httpMapObj and posts it through postHttpObj with tag 1. The
 * callbacks pass only status 1 or 2, and the reply body is not read.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.withdrawInfo;
import com.telnotix.amdphone.utils.DateUtils;
import com.telnotix.amdphone.viewbase.GetCashView;
import com.google.gson.Gson;

/**
 * 提现
 */

public class GetCashVM extends BaseVM {
    private GetCashView getCashView;
    public GetCashVM(GetCashView getCashView) {
        this.getCashView = getCashView;
    }
    @Override
    public void loadSuccess(String result, int tag) {
        switch (tag) {
            case 1:
                // The reply body is not parsed; the view learns only that the request succeeded.
                getCashView.addWithdrawLogResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                getCashView.addWithdrawLogResult(2);
                break;
        }
    }

    /**
     * 增加提现记录
     * @param withdrawPrice
     * @param storeId
     * @param type 收款账户类型
     * @param staffToken
     */
    public void addWithdrawLog(String withdrawPrice, String storeId, int type, String staffToken) {
        // This request uses httpMapObj and postHttpObj rather than httpMap, so it is this map that
        // must be cleared.
        this.httpMapObj.clear();
        withdrawInfo info = new withdrawInfo(withdrawPrice);
        Gson gson = new Gson();
        // The withdrawal amount is wrapped in a withdrawInfo object and stored as a JSON tree, so
        // it is sent nested, not as a flat string key.
        httpMapObj.put("withdrawInfo", gson.toJsonTree(info));
        httpMapObj.put("storeId", storeId);
        // The withdrawal number is made from DateUtils.getTimeForMS() turned into a string, so two
        // calls at the same clock value would produce the same number.
        httpMapObj.put("withdrawNo", DateUtils.getTimeForMS() + "");
        // The account type int is sent as text, e.g. 2 becomes "2".
        httpMapObj.put("payAccountType", type + "");
        postHttpObj((Context) getCashView,
                false, HostConst.addWithdrawLog, 1, staffToken);


    }
}
