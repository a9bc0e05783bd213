/*
 * Fetches three store statistics for a supplier and store: goods numbers, online clients and
 * business orders. Each request uses its own type number (1, 2, 3), which loadSuccess uses to pick
 * the bean to parse and the view method to call. A reply that parses to null produces no callback,
 * and failures are ignored, so the view hears nothing in those cases.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.StatisticsGoodsNumberInfo;
import com.telnotix.amdphone.bean.StatisticsOnlineClientInfo;
import com.telnotix.amdphone.bean.StatisticsOrderInfo;
import com.telnotix.amdphone.viewbase.StatisticsView;
import com.google.gson.Gson;

public class StatisticsVM extends BaseVM {
    private StatisticsView statisticsView;

    /**
     * Every request casts this view to Context, so the StatisticsView must also be a Context.
     */
    public StatisticsVM(StatisticsView statisticsView) {
        this.statisticsView = statisticsView;
    }

    @Override
    public void loadSuccess(String result, int type) {
        Gson gson = new Gson();
        switch (type) {
            case 1:
                StatisticsGoodsNumberInfo goodsNumberInfo = gson.fromJson(result, StatisticsGoodsNumberInfo.class);
                // Gson returns null for an empty reply body; that case is skipped here rather than
                // passed to the view.
                if (goodsNumberInfo != null) {
                    statisticsView.StatisticsGoodsSuccess(goodsNumberInfo.data);
                }
                break;
            case 2:
                StatisticsOnlineClientInfo onlineClientInfo = gson.fromJson(result, StatisticsOnlineClientInfo.class);
                if (onlineClientInfo != null) {
                    statisticsView.StatisticsOnlineClientSuccess(onlineClientInfo.data);
                }
                break;
            case 3:
                StatisticsOrderInfo orderInfo = gson.fromJson(result, StatisticsOrderInfo.class);
                if (orderInfo != null) {
                    statisticsView.StatisticsOrderSuccess(orderInfo.data);
                }
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {

    }
    public void getGoodsNumber(String supplierId,String storeId,String statisticalPeriod,String token){
        httpMap.clear();
        httpMap.put("supplierId",supplierId);
        httpMap.put("storeId",storeId);
        httpMap.put("statisticalPeriod",statisticalPeriod);
        postHttp((Context) statisticsView, false, HostConst.STATISTICS_GOODS_NUMBER, 1, token);
    }
    public void getOnlineClient(String supplierId,String storeId,String token,String days){
        httpMap.clear();
        httpMap.put("supplierId",supplierId);
        httpMap.put("storeId",storeId);
        // The window is sent under the key "days" exactly as passed in.
        httpMap.put("days",days);
        postHttp((Context) statisticsView, false, HostConst.STATISTICS_ONLINE_CLIENT, 2, token);
    }
    public void getBusinessOrder(String supplierId,String storeId,String token,String dateOffset){
        httpMap.clear();
        httpMap.put("supplierId",supplierId);
        httpMap.put("storeId",storeId);
        // The date offset is sent under the same "days" key that getOnlineClient uses.
        httpMap.put("days",dateOffset);
        postHttp((Context) statisticsView, false, HostConst.STATISTICS_BUSINESS_ORDER, 3, token);
    }
}
