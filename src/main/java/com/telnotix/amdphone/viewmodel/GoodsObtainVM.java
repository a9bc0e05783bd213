/*
 * Looks up a pickup by pickup number and store with a GET request. It reports only success or
 * failure to GoodsObtainView, never the reply body. Tag 1 links the request to both callbacks.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.viewbase.GoodsObtainView;

/**
 * class 取货VM
 */
public class GoodsObtainVM extends BaseVM {
    private GoodsObtainView goodsObtainView;

    public GoodsObtainVM(GoodsObtainView goodsObtainView) {
        this.goodsObtainView = goodsObtainView;
    }

    /**
     * 请求成功
     */
    @Override
    public void loadSuccess(String msg, int type) {
        switch (type) {
            case 1:
                // The reply text is not parsed, so the view learns only status 1.
                goodsObtainView.getGoodsObtainResult(1);
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void loadFailure(String msg, int type) {
        switch (type) {
            case 1:
                goodsObtainView.getGoodsObtainResult(2);
                break;
        }
    }

    /**
     * 获取取货信息
     *
     * @param pickupNo
     * @param storeId
     */
    public void getGoodsObtainInfo(String pickupNo, String storeId) {
        // The shared httpMap is cleared so only pickupNo and storeId are set. No user token is
        // passed to getHttp.
        httpMap.clear();
        httpMap.put("pickupNo", pickupNo);
        httpMap.put("storeId", storeId);
        getHttp((Context) goodsObtainView, false, HostConst.GET_GOODS_OBTAIN, 1);
    }
}
