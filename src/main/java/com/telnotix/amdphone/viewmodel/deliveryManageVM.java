/*
 * Fetches a page of delivery records for DeliveryManageView, filtered by order time range, order
 * number, store and supplier. getDeliveryInfo fills the inherited httpMap and posts under tag 1.
 * loadSuccess parses the reply into DeliveryManageInfo and passes it to getDeliveryInfoResult with
 * 1, and loadFailure passes 2 and null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DeliveryManageInfo;
import com.telnotix.amdphone.viewbase.DeliveryManageView;
import com.google.gson.Gson;

public class deliveryManageVM extends BaseVM {

    private DeliveryManageView deliveryManageView;

    public deliveryManageVM(DeliveryManageView deliveryManageView) {
        this.deliveryManageView = deliveryManageView;
    }

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case 1:
                // The reply's code is not checked, so any body that parses is reported as success.
                DeliveryManageInfo info = new Gson().fromJson(s, DeliveryManageInfo.class);
                deliveryManageView.getDeliveryInfoResult(1, info);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case 1:
                deliveryManageView.getDeliveryInfoResult(2, null);
                break;
        }
    }

    /**
     * 获取配送信息
     */
    public void getDeliveryInfo(String orderStartTime, String orderEndTime, String orderNo, String pageNo, String storeId, String supplierId, String token) {
        // Every filter is put exactly as given, including null or empty values, and the page
        // number is already a string.
        httpMap.clear();
        httpMap.put("pageNo", pageNo);
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("orderNo", orderNo);
        httpMap.put("orderStartTime", orderStartTime);
        httpMap.put("orderEndTime", orderEndTime);
        postHttp((Context) deliveryManageView, false, HostConst.GET_DELIVERY_INFO, 1, token);
    }
}
