/*
 * Loads one page of ten withdrawal records from one of two endpoints and passes the parsed reply
 * to the view with status 1. Both endpoints use type 1, so loadSuccess treats their replies the
 * same way. Failures are ignored and the view gets no callback.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.RevenueDetailInfo;
import com.telnotix.amdphone.viewbase.RevenueDetailView;
import com.google.gson.Gson;

public class RevenueDetailVM extends BaseVM {
    private RevenueDetailView revenueDetailView;

    public RevenueDetailVM(RevenueDetailView revenueDetailView){
        this.revenueDetailView = revenueDetailView;
    }

    @Override
    public void loadSuccess(String result, int type) {
        switch (type){
            case 1:
                Gson gson = new Gson();
                RevenueDetailInfo revenueDetailInfo = gson.fromJson(result, RevenueDetailInfo.class);
                revenueDetailView.queryUserWithDrawResult(1, revenueDetailInfo);
                break;
        }

    }

    @Override
    public void loadFailure(String result, int type) {

    }

    /**
     * isWithdraw true selects the queryUserWithDraw endpoint and false selects
     * queryConfirmWithdraw. pageNo is sent as given, with a fixed page size of 10.
     */
    public void queryUserWithDraw(String pageNo, String token, boolean isWithdraw){
        httpMap.clear();
        httpMap.put("pageNo",pageNo);
        httpMap.put("pageSize","10");
        if(isWithdraw) {
            postHttp((Context) revenueDetailView, false, HostConst.queryUserWithDraw, 1, token);
        }else {
            postHttp((Context) revenueDetailView, false, HostConst.queryConfirmWithdraw, 1, token);
        }
    }
}
