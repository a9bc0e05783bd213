/*
 * Fetches one page of distribution orders for a store and hands the parsed DistributionOrderInfo
 * to the view. getDistributionOrderInfo fills the shared httpMap and posts with tag 1. loadSuccess
 * parses the reply for that tag, and loadFailure reports status 2 with null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DistributionOrderInfo;
import com.telnotix.amdphone.viewbase.DistributionOrderView;
import com.google.gson.Gson;

public class DistributionOrderVM extends BaseVM {
    private DistributionOrderView distributionOrderView;

    public DistributionOrderVM(DistributionOrderView distributionOrderView) {
        this.distributionOrderView = distributionOrderView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            case 1:
                // Only tag 1 is handled; a reply with any other tag is parsed by nothing and the
                // view is not called.
                DistributionOrderInfo distributionOrderInfo = gson.fromJson(result, DistributionOrderInfo.class);
                distributionOrderView.getDistributionOrderInfoResult(1, distributionOrderInfo);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                distributionOrderView.getDistributionOrderInfoResult(2, null);
                break;
        }
    }

    /**
     * 获取分销订单列表
     * @param orderNo
     * @param pageNo
     * @param storeId
     * @param staffToken
     */
    public void getDistributionOrderInfo(String orderNo, String pageNo, String storeId, String staffToken) {
        // Clearing first stops keys from an earlier request made through this same object from
        // being sent again.
        this.httpMap.clear();
        httpMap.put("pageNo", pageNo);
        httpMap.put("pageSize", "10");
        httpMap.put("storeId", storeId);
        // orderNo is put unconditionally, so a null or empty order number is sent as is and any
        // filtering is left to the server.
        httpMap.put("orderNo", orderNo);
        postHttp((Context) distributionOrderView,
                false, HostConst.GET_DISTRIBUTION_ORDER_INFO, 1, staffToken);
    }
}
