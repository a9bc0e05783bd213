/*
 * Pages through a store's orders ten at a time. refreshOrderInfo always asks for page 1 under tag
 * 1, and loadMoreOrderInfo asks for the page held in pageNo under tag 2. The order type chooses
 * the offline or online endpoint and the name of the status filter. Successful replies advance
 * pageNo so the next load-more continues after the last page fetched.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.QueryOfflineOrderInfo;
import com.telnotix.amdphone.viewbase.OrderManageView;
import com.google.gson.Gson;

public class OrderManageVM extends BaseVM {
    private OrderManageView orderManageView;
    /**
     * The next page for loadMoreOrderInfo to request; after a refresh that returned orders it is
     * 2.
     */
    private int pageNo = 1;

    public OrderManageVM(OrderManageView view) {
        this.orderManageView = view;
    }

    @Override
    public void loadSuccess(String result, int tag_interface) {
        Gson gson = new Gson();
        switch (tag_interface) {
            case 1:
                QueryOfflineOrderInfo orderInfo = gson.fromJson(result, QueryOfflineOrderInfo.class);
                if (orderInfo.data == null || orderInfo.data.size() <= 0) {
                    orderManageView.refreshOrderInfoResult(2, null);
                } else {
                    orderManageView.refreshOrderInfoResult(1, orderInfo.data);
                    // Page 1 is now shown, so load-more starts at page 2. An empty or failed
                    // refresh leaves pageNo unchanged.
                    pageNo = 2;
                }
                break;
            case 2:
                QueryOfflineOrderInfo moreInfo = gson.fromJson(result, QueryOfflineOrderInfo.class);
                orderManageView.loadMoreOrderInfoResult(1, moreInfo.data);
                // Advances even when the page came back empty; e.g. a refresh sets 2, and a
                // successful load-more sends 2 and leaves 3. A failed load-more keeps the value,
                // so a retry asks for the same page.
                pageNo += 1;
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        switch (tag_interface) {
            case 1:
                orderManageView.refreshOrderInfoResult(2, null);
                break;
            case 2:
                orderManageView.loadMoreOrderInfoResult(2, null);
                break;
        }
    }


    /**
     * 刷新订单信息
     */
    public void refreshOrderInfo(String accessToken,String storeId, String supplierId, String paymentStatus, String orderState) {
        httpMap.clear();
        httpMap.put("pageNo", "1");
        httpMap.put("pageSize", "10");
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        // orderState must not be null here, since equals is called on it; "1" means offline and
        // any other value means online.
        if (orderState.equals("1")) {
            // 线下订单
            httpMap.put("payStatus", paymentStatus);
            postHttp((Context) orderManageView, false, HostConst.QUERY_ORDER_INFO_OFFLINE, 1,accessToken);
        } else {
            //线上订单
            httpMap.put("platOrderStatus", paymentStatus);
            postHttp((Context) orderManageView, false, HostConst.QUERY_ORDER_INFO_ONLINE, 1,accessToken);
        }
    }

    /**
     * 加载更多订单信息
     */
    public void loadMoreOrderInfo(String accessToken,String storeId, String supplierId, String paymentStatus, String orderState) {
        // 释放掉已经添加的
        httpMap.clear();
        httpMap.put("pageNo", "" + pageNo);
        httpMap.put("pageSize", "10");
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        if (orderState.equals("1")) {
            // 线下订单
            httpMap.put("payStatus", paymentStatus);
            postHttp((Context) orderManageView, false, HostConst.QUERY_ORDER_INFO_OFFLINE, 2,accessToken);
        } else {
            //线上订单
            httpMap.put("platOrderStatus", paymentStatus);
            postHttp((Context) orderManageView, false, HostConst.QUERY_ORDER_INFO_ONLINE, 2,accessToken);
        }
    }
}
