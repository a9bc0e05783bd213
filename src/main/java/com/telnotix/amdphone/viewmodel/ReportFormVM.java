/*
 * Fetches two coupon reports, one for receiving and one for use, and passes each to its own view
 * callback. getReceiveInfo posts with type 1 and getUseInfo with type 2. loadSuccess and
 * loadFailure route on that number, calling back with status 1 and the parsed data, or with status
 * 2 and null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.ReportFormReceiveBean;
import com.telnotix.amdphone.bean.ReportFormUseBean;
import com.telnotix.amdphone.viewbase.ReportFormView;
import com.google.gson.Gson;

public class ReportFormVM extends BaseVM {
    private ReportFormView reportFormView;

    public ReportFormVM(ReportFormView reportFormView){
        this.reportFormView = reportFormView;
    }


    @Override
    public void loadSuccess(String result, int type) {
        // One Gson instance serves both branches; an unknown type is parsed for nothing and gets
        // no callback.
        Gson gson = new Gson();
        switch (type){
            case 1:
                ReportFormReceiveBean receiveBean = gson.fromJson(result,ReportFormReceiveBean.class);
                reportFormView.gerReceiveInfoResult(1, receiveBean.data);
                break;
            case 2:
                ReportFormUseBean useBean = gson.fromJson(result, ReportFormUseBean.class);
                reportFormView.getUseInfoResult(1, useBean.data);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {
        // Failures of any type other than 1 or 2 are dropped without telling the view.
        switch (type){
            case 1:
                reportFormView.gerReceiveInfoResult(2, null);
                break;
            case 2:
                reportFormView.getUseInfoResult(2, null);
                break;
        }
    }


    public void getReceiveInfo(String couponId, String token){
        // Both requests use the shared base-class map, so it is cleared before couponId is added.
        // The two calls differ only in endpoint and type number.
        httpMap.clear();
        httpMap.put("couponId", couponId);
        postHttp((Context) reportFormView, false, HostConst.GET_COUPON_RECEIVE_INFO, 1, token);
    }


    public void getUseInfo(String couponId, String token){
        httpMap.clear();
        httpMap.put("couponId", couponId);
        postHttp((Context) reportFormView, false, HostConst.GET_COUPON_USE_INFO, 2, token);
    }
}
