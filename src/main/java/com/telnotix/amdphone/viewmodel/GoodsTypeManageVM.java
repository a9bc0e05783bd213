/*
 * Lists a store's goods categories and adds, edits or deletes one, then passes the results to
 * GoodsTypeManageView. Fetching uses tag 1. All three edit endpoints share tag 2, so one callback
 * reports every edit, whatever the operation, with the server's message on success or null on
 * failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseBean;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.GoodsTypeStateBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeInfo;
import com.telnotix.amdphone.viewbase.GoodsTypeManageView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * class 商品类型管理VM
 */
public class GoodsTypeManageVM extends BaseVM {
    private GoodsTypeManageView typeManageView;

    public GoodsTypeManageVM(GoodsTypeManageView typeManageView) {
        this.typeManageView = typeManageView;
    }

    /**
     * 请求成功
     */
    @Override
    public void loadSuccess(String msg, int type) {
        Gson gson;
        gson = new Gson();
        switch (type) {
            case 1:
                //获取类型信息成功
                GoodsWindowTypeInfo typeInfo = gson.fromJson(msg, GoodsWindowTypeInfo.class);
                // The parsed category list goes to the view with status 1.
                typeManageView.getCatTypeInfoResult(1, typeInfo.data);
                break;
            case 2:
                //修改类型成功
                BaseBean baseBean = gson.fromJson(msg, BaseBean.class);
                // The msg field, read through BaseBean, is handed to the view with status 1.
                typeManageView.updateCatTypeResult(1, baseBean.getMsg());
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
                //获取类型信息失败
                typeManageView.getCatTypeInfoResult(2, null);
                break;
            case 2:
                //修改类型失败
                typeManageView.updateCatTypeResult(2, null);
                break;
        }
    }

    /**
     * 获取类型信息
     *
     * @param storeId
     * @param userToken
     */
    public void getCatTypeInfo(String storeId, String userToken) {
        // The shared httpMap is cleared and only storeId is sent.
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) typeManageView, false, HostConst.GET_CAT_TYPE_INFO, 1, userToken);
    }

    /**
     * 修改类型
     *
     * @param saveType 0 新增，1 修改，其他 删除
     * @param map
     * @param loginUserName
     * @param storeId
     * @param supplierId
     * @param userToken
     */
    public void updateCatType(int saveType, GoodsTypeStateBean map, String loginUserName, String storeId, String supplierId, String userToken) {
        HashMap<String, Object> httpMapObj = new HashMap<>();
        Gson gson = new Gson();
        // The category bean becomes a nested resGoodsCat object. The login user, store and
        // supplier go beside it as plain values.
        JsonElement element = gson.toJsonTree(map);
        httpMapObj.put("resGoodsCat", element);
        httpMapObj.put("loginUserName", loginUserName);
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("supplierId", supplierId);
        // saveType picks the endpoint: 0 adds and 1 updates. Any other value, such as 2 or -1,
        // deletes.
        if (0 == saveType) {
            postHttp((Context) typeManageView, false, HostConst.ADD_GOODS_TYPE, 2, userToken, httpMapObj);
        } else if (1 == saveType) {
            postHttp((Context) typeManageView, false, HostConst.UPDATE_GOODS_TYPE, 2, userToken, httpMapObj);
        } else {
            postHttp((Context) typeManageView, false, HostConst.DELETE_GOODS_TYPE, 2, userToken, httpMapObj);
        }
    }
}
