/*
 * Requests brokerage payment information and paged brokerage lists for one store and supplier, and
 * reports each outcome to BrokerageDetailView. Each request method refills the shared httpMap and
 * posts with a tag. loadSuccess and loadFailure map that tag to a view callback, passing status 1
 * with the parsed object on success and status 2 with null on failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BrokerageDetailInfo;
import com.telnotix.amdphone.bean.BrokeragePaymentInfo;
import com.telnotix.amdphone.viewbase.BrokerageDetailView;
import com.google.gson.Gson;

public class BrokerageDetailVM extends BaseVM {
    private BrokerageDetailView detailView;

    public BrokerageDetailVM(BrokerageDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        Gson gson = new Gson();
        switch (method) {
            case 1:
                BrokeragePaymentInfo paymentsInfo = gson.fromJson(result, BrokeragePaymentInfo.class);
                // Status 1 marks success. The failure path below uses 2 with a null payload.
                detailView.getPaymentsInfoResult(1, paymentsInfo);
                break;
            case 2:
                BrokerageDetailInfo detailInfo = gson.fromJson(result, BrokerageDetailInfo.class);
                detailView.getBrokerageDetailListResult(1, detailInfo);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                detailView.getPaymentsInfoResult(2, null);
                break;
            case 2:
                detailView.getBrokerageDetailListResult(2, null);
                break;

        }
    }

    /**
     * Sends storeId and supplierId with tag 1, so the reply is parsed as BrokeragePaymentInfo.
     */
    public void getPaymentsInfo(String storeId, String supplierId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        postHttp((Context) detailView, false, HostConst.GET_PAYMENTS_INFO, 1, token);
    }

    public void getBrokerageDetailList(String pageNo, String storeId, String supplierId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("pageNo", pageNo);
        // Page size is fixed at 10. The caller supplies pageNo as a string.
        httpMap.put("pageSize", "10");
        postHttp((Context) detailView, false, HostConst.GET_BROKERAGE_DETAIL_LIST, 2, token);
    }

    /**
     * Posts with the same tag 2 as the detail list, so the withdrawal-log reply is also parsed as
     * BrokerageDetailInfo and delivered through getBrokerageDetailListResult.
     */
    public void getBrokerageWithDrawList(String pageNo, String storeId, String supplierId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("pageNo", pageNo);
        httpMap.put("pageSize", "10");
        postHttp((Context) detailView, false, HostConst.GET_BROKERAGE_WITH_DRAW_LOG, 2, token);
    }
}
