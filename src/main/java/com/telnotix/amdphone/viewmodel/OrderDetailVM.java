/*
 * Loads an order's detail and the list of courier companies, and ships an order, under tags 1 to
 * 3. getOrderDetailInfo picks the offline or online detail endpoint by order type, and every
 * request passes an access token. Both callbacks report to the view with status 1 for success and
 * 2 for failure. The two queries pass along the reply's data field, and the shipping request
 * passes nothing.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.OrderDetailCompanyBean;
import com.telnotix.amdphone.bean.OrderDetailInfo;
import com.telnotix.amdphone.viewbase.OrderDetailView;
import com.google.gson.Gson;

public class OrderDetailVM extends BaseVM {
    private OrderDetailView orderDetailView;

    public OrderDetailVM(OrderDetailView view) {
        this.orderDetailView = view;
    }

    @Override
    public void loadSuccess(String result, int tag_interface) {
        Gson gson = new Gson();
        switch (tag_interface) {
            case 1:
                //订单详情
                OrderDetailInfo orderDetailInfo = gson.fromJson(result, OrderDetailInfo.class);
                // Gson returns null for an empty reply, and in that case the view is not told
                // anything.
                if (orderDetailInfo == null) return;
                orderDetailView.orderDetailInfoResult(1, orderDetailInfo.data);
                break;
            case 2:
                //快递公司信息
                OrderDetailCompanyBean companyBean = gson.fromJson(result, OrderDetailCompanyBean.class);
                orderDetailView.orderDetailCompanyInfoResult(1, companyBean.data);
                break;
            case 3:
                //发货
                orderDetailView.orderDetailSendGoodsResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        switch (tag_interface) {
            case 1:
                //订单详情
                orderDetailView.orderDetailInfoResult(2, null);
                break;
            case 2:
                //快递公司信息
                orderDetailView.orderDetailCompanyInfoResult(2, null);
                break;
            case 3:
                //发货
                orderDetailView.orderDetailSendGoodsResult(2);
                break;
        }
    }

    /**
     * 获取物流快递公司名称
     */
    public void queryCompanyInfo(String accessToken,String storeId) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) orderDetailView, false, HostConst.QUERY_COMPANY_INFO, 2, accessToken);
    }


    /**
     * 发货
     */
    public void sendGoods(String orderId,String trafficNo,String trafficCode,String accessToken) {
        httpMap.clear();
        // The orderId argument is sent as orderNo, the same key the detail queries use.
        httpMap.put("orderNo", orderId);
        httpMap.put("trafficNo", trafficNo);
        httpMap.put("trafficCode", trafficCode);
        httpMap.put("trafficType", "1");
        // Shipping is sent with the URL-encoded variant of postHttp, unlike the other requests
        // here, and trafficType is always 1.
        postHttpTypeUrlencoded((Context) orderDetailView, false, HostConst.SEND_GOODS, 3, accessToken);
    }


    /**
     * 订单详情
     * orderState 1 线下订单  2 线上订单
     */
    public void getOrderDetailInfo(String accessToken,String storeId, String orderNumber, String orderState) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("orderNo", orderNumber);
        // Only the exact string "1" selects the offline endpoint. Any other value, including null,
        // goes to the online one, and both reply under tag 1.
        if ("1".equals(orderState)) {
            postHttp((Context) orderDetailView, false, HostConst.QUERY_OFFLINE_ORDER_DETAIL_INFO, 1, accessToken);
        } else {
            postHttp((Context) orderDetailView, false, HostConst.QUERY_ONLINE_ORDER_DETAIL_INFO, 1, accessToken);
        }
    }
}
