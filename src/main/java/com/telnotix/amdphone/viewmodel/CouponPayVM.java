/*
 * Reads and saves the discount-bill settings and reports each outcome to CouponPayView. Tag 1 is
 * the read, whose parsed data field goes to getDiscountInfoResult. Tag 2 is the save, which
 * reports only status 1 for success or 2 for failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.CouponPayBean;
import com.telnotix.amdphone.viewbase.CouponPayView;
import com.google.gson.Gson;

public class CouponPayVM extends BaseVM {
    private CouponPayView couponPayView;

    public CouponPayVM(CouponPayView couponPayView) {
        this.couponPayView = couponPayView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:
                CouponPayBean bean = new Gson().fromJson(result, CouponPayBean.class);
                couponPayView.getDiscountInfoResult(1, bean.data);
                break;
            case 2:
                couponPayView.saveDiscountBillsResult(1);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                couponPayView.getDiscountInfoResult(2, null);
                break;
            case 2:
                couponPayView.saveDiscountBillsResult(2);
                break;

        }
    }

    public void getDiscountBillsInfo(String token) {
        // Sends only the token. httpMap is not cleared or filled here.
        postHttp((Context) couponPayView, false, HostConst.GET_DISCOUNT_BILLS_INFO, 1, token);
    }

    /**
     * Several parameters are renamed on the wire: minus is sent as subtractionAmount, settingType
     * as discountType and switchStatus as status.
     */
    public void saveDiscountBills(String id, String discountDoor, String discountRate, String minus,
                                  String startTime, String endTime, String settingType, String switchStatus,
                                  String token) {
        httpMap.clear();
        httpMap.put("discountDoor", discountDoor);
        httpMap.put("id", id);
        httpMap.put("discountRate", discountRate);
        // The key sent differs from the parameter name, so callers pass the subtraction amount as
        // minus.
        httpMap.put("subtractionAmount", minus);
        httpMap.put("startTime", startTime);
        httpMap.put("endTime", endTime);
        httpMap.put("discountType", settingType);
        httpMap.put("status", switchStatus);
        postHttp((Context) couponPayView, false, HostConst.SAVE_DISCOUNT_BILLS, 2, token);
    }
}
