/*
 * Drives the goods-management screen. It sends store goods requests and routes each reply back to
 * one GoodsManageView callback. Every request method passes an integer tag to postHttp, and
 * loadSuccess and loadFailure switch on that same tag, so a new tag needs a matching case in both
 * switches. Success callbacks receive status 1 with parsed data, and failure callbacks receive
 * status 2 with null. Some requests refill the inherited httpMap, while others build a local map
 * of objects so that nested JSON trees and integers can be sent.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.GoodsBrandInfo;
import com.telnotix.amdphone.bean.GoodsManageData;
import com.telnotix.amdphone.bean.GoodsSelectConfigInfo;
import com.telnotix.amdphone.bean.GoodsSelectorBean;
import com.telnotix.amdphone.bean.GoodsStockInfo;
import com.telnotix.amdphone.bean.GoodsWindowTypeInfo;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.GoodsManageView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * class 管理商品VM
 */
public class GoodsManageVM extends BaseVM {
    /**
     * The screen that receives every result. It is also cast to Context for each request, so the
     * implementation must be a Context or the cast throws.
     */
    private GoodsManageView goodsManageView;
    public GoodsManageVM(GoodsManageView goodsManageView){
        this.goodsManageView=goodsManageView;
    }
    /**
     * 请求成功
     */
    @Override
    public void loadSuccess(String msg, int type) {
        // A new Gson parses msg into the bean that matches the tag. A tag with no case here is
        // dropped without any callback.
        Gson gson;
        gson = new Gson();
        switch (type) {
            case 1:
                //获取商品信息成功
                GoodsSelectorBean goodsManageBean1 = gson.fromJson(msg, GoodsSelectorBean.class);
                boolean hasMore;
                // More pages exist while the current page is below the page total. For example,
                // current 2 of pages 3 gives true, and current 3 of pages 3 gives false.
                hasMore = goodsManageBean1.current < goodsManageBean1.pages;
                goodsManageView.getGoodsManageResult(1, goodsManageBean1.data, hasMore);
                break;
            case 2:
                //加载更多商品信息成功
                GoodsSelectorBean goodsManageBean2 = gson.fromJson(msg, GoodsSelectorBean.class);
                // Load-more replies hand only the rows to the view; no has-more flag is computed
                // for them here.
                goodsManageView.loadMoreGoodsManageResult(1, goodsManageBean2.data);
                break;
            case 3:
                //商品上架成功
                goodsManageView.upGoodsResult(1);
                break;
            case 4:
                //商品下架成功
                goodsManageView.downGoodsResult(1);
                break;
            case 5:
                //获取查询配置成功
                GoodsSelectConfigInfo configInfo1 = gson.fromJson(msg, GoodsSelectConfigInfo.class);
                // Only the data part of the parsed config reaches the view, with status 1.
                goodsManageView.getSelectConfigResult(1, configInfo1.data);
                break;
            case 6:
                //修改查询配置成功
                goodsManageView.updateSelectConfigResult(1);
                break;
            case 7:
                //品牌名称获取成功
                GoodsBrandInfo brandInfo = gson.fromJson(msg, GoodsBrandInfo.class);
                goodsManageView.getBrandInfoResult(1, brandInfo.data);
                break;
            case 8:
                //类型名称获取成功
                GoodsWindowTypeInfo typeInfo = gson.fromJson(msg, GoodsWindowTypeInfo.class);
                goodsManageView.getTypeInfoResult(1, typeInfo.data);
                break;
            case 9:
                //商品库存获取成功
                GoodsStockInfo stockInfo = gson.fromJson(msg, GoodsStockInfo.class);
                goodsManageView.getStockInfoResult(1, stockInfo.data);
                break;
            case 10:
                //商品库存加载更多成功
                GoodsStockInfo loadStockBean = gson.fromJson(msg, GoodsStockInfo.class);
                goodsManageView.loadMoreStockInfoResult(1, loadStockBean.data);
                break;
            // Third-party goods replies use the same first-page callback and the same
            // current-below-pages test as tag 1, so both lists arrive through one view method.
            case TAG_GOODS_THIRD:
                //获取第三方商品成功
                GoodsSelectorBean goodsManageBeanT = gson.fromJson(msg, GoodsSelectorBean.class);
                boolean hasMoreThird;
                hasMoreThird = goodsManageBeanT.current < goodsManageBeanT.pages;
                goodsManageView.getGoodsManageResult(1, goodsManageBeanT.data, hasMoreThird);
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void loadFailure(String msg, int code) {
        // Mirrors loadSuccess tag by tag, although the parameter is named code here. Each case
        // sends status 2 with null data, or false for has-more, so views must check the status
        // before touching the data.
        switch (code) {
            case 1:
                //获取商品信息失败
                goodsManageView.getGoodsManageResult(2, null, false);
                break;
            case 2:
                //加载更多商品信息失败
                goodsManageView.loadMoreGoodsManageResult(2, null);
                break;
            case 3:
                //上架商品失败
                goodsManageView.upGoodsResult(2);
                break;
            case 4:
                //下架商品失败
                goodsManageView.downGoodsResult(2);
                break;
            case 5:
                //获取查询配置失败
                goodsManageView.getSelectConfigResult(2, null);
                break;
            case 6:
                //修改查询配置失败
                goodsManageView.updateSelectConfigResult(2);
                break;
            case 7:
                //获取品牌名称失败
                goodsManageView.getBrandInfoResult(2, null);
                break;
            case 8:
                //获取类型名称失败
                goodsManageView.getTypeInfoResult(2, null);
                break;
            case 9:
                //获取商品库存失败
                goodsManageView.getStockInfoResult(2, null);
                break;
            case 10:
                //加载更多商品库存失败
                goodsManageView.loadMoreStockInfoResult(2, null);
                break;
            case TAG_GOODS_THIRD:
                //获取第三方商品失败
                goodsManageView.getGoodsManageResult(2, null, false);
                break;
        }
    }

    /**
     * 获取品牌名称
     *
     * @param storeId
     * @param userToken
     */
    public void getBrandList(String storeId, String userToken) {
        // The shared httpMap is cleared so keys from an earlier request on this VM do not remain.
        // It is then refilled, and the five-argument postHttp is called without a map of its own.
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) goodsManageView, false, HostConst.GET_BRAND_LIST, 7, userToken);
    }

    /**
     * 获取类型名称
     *
     * @param storeId
     * @param userToken
     */
    public void getTypeList(String storeId, String userToken) {
        // A local object map lets resGoodsCat carry a nested JSON object holding catParentId "0".
        // Gson.toJsonTree turns the small string map into that element.
        HashMap<String, Object> httpMapObj = new HashMap<>();
        httpMapObj.put("storeId", storeId);
        HashMap<String, String> map = new HashMap<>();
        map.put("catParentId", "0");
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(map);
        httpMapObj.put("resGoodsCat", element);
        postHttp((Context) goodsManageView, false, HostConst.GET_GOODS_TYPE_LIST, 8, userToken, httpMapObj);
    }

    /**
     * 点击确认修改查询配置
     *
     * @param status
     * @param name
     * @param storeId
     * @param supplierId
     * @param userToken
     */
    public void updateSelectConfig(HashMap<String, String> status, String name, String storeId, String supplierId, String userToken) {
        // The caller's status map becomes the nested resGoodsStoreConfig object, sent with the
        // store, the supplier and the login user name. Tag 6 reports only success or failure.
        HashMap<String, Object> httpMapObj = new HashMap<>();
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("supplierId", supplierId);
        httpMapObj.put("loginUserName", name);
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(status);
        httpMapObj.put("resGoodsStoreConfig", element);
        postHttp((Context) goodsManageView, false, HostConst.UPDATE_SELECT_CONFIG, 6, userToken, httpMapObj);
    }

    /**
     * 获取查询配置
     *
     * @param status
     * @param storeId
     * @param userToken
     */
    public void getSelectConfig(HashMap<String, String> status, String storeId, String userToken) {
        // Sends the status map under the same key as updateSelectConfig. Tag 5 parses the reply
        // into GoodsSelectConfigInfo.
        HashMap<String, Object> httpMapObj = new HashMap<>();
        httpMapObj.put("storeId", storeId);
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(status);
        httpMapObj.put("resGoodsStoreConfig", element);
        postHttp((Context) goodsManageView, false, HostConst.SELECT_STORE_CONFIG, 5, userToken, httpMapObj);
    }

    /**
     * 上架商品
     *
     * @param selectPosition
     * @param userToken
     */
    public void upGoods(ArrayList<Integer> selectPosition, String userToken) {
        HashMap<String, Object> httpMapObj = new HashMap<>();
        // The selected ids are put in as listId unchanged; no check is made for an empty or null
        // list before the request.
        httpMapObj.put("listId", selectPosition);
        postHttp((Context) goodsManageView, false, HostConst.GOODS_BATCH_PUTAWAY, 3, userToken, httpMapObj);
    }

    /**
     * 下架商品
     *
     * @param selectPosition
     * @param userToken
     */
    public void downGoods(ArrayList<Integer> selectPosition, String userToken) {
        HashMap<String, Object> httpMapObj = new HashMap<>();
        httpMapObj.put("listId", selectPosition);
        // This body matches upGoods except for the endpoint and tag 4, so only the URL decides
        // whether goods go up or down.
        postHttp((Context) goodsManageView, false, HostConst.GOODS_BATCH_SOLDOUT, 4, userToken, httpMapObj);
    }

    /**
     * 获取商品库存信息
     *
     * @param storeId
     * @param userToken
     * @param goodsName
     * @param goodsType
     * @param goodsBrand
     * @param pageNum
     */
    public void getStockInfo(String storeId, String userToken, String goodsName, String goodsType, String goodsBrand, int pageNum) {
        httpMap.clear();
        // The page number and a fixed page size of 10 are sent as strings. The name, category and
        // brand filters are added only when they are non-empty, so a blank filter leaves its key
        // out of the request.
        httpMap.put("pageNo", pageNum + "");
        httpMap.put("pageSize", 10 + "");
        httpMap.put("storeId", storeId);
        if (!CommonUtils.isStrEmpty(goodsName)) {
            httpMap.put("condition", goodsName);
        }
        if (!CommonUtils.isStrEmpty(goodsType)) {
            httpMap.put("catId", goodsType);
        }
        if (!CommonUtils.isStrEmpty(goodsBrand)) {
            httpMap.put("brandId", goodsBrand);
        }
        postHttp((Context) goodsManageView, false, HostConst.GET_GOODS_STOCK_LIST, 9, userToken);
    }

    /**
     * 获取商品信息
     *
     * @param isOnSelect
     * @param goodsStockNum
     * @param storeId
     * @param userToken
     * @param goodsName
     * @param goodsType
     * @param goodsBrand
     * @param page
     */
    public void getGoodsInfo(int isOnSelect, String goodsStockNum, String storeId, String userToken, String goodsName, String goodsType, String goodsBrand, int page) {
        // A local map is built, so these filters never enter the shared httpMap.
        HashMap<String, Object> mapObj = new HashMap<>();
        if (!CommonUtils.isStrEmpty(goodsStockNum)) {
            mapObj.put("goodsStockNum", goodsStockNum);
        }
        // pageSize is the string "6" while pageNo stays an int, since the map holds objects. The
        // page size here differs from the 10 used for stock.
        mapObj.put("pageSize", "6");
        mapObj.put("pageNo", page);
        mapObj.put("storeId", storeId);
        // GOODS_STATUS_ALL (-1) leaves listStatus out. Any other value, such as GOODS_STATUS_OFF,
        // is sent as is.
        if (isOnSelect!=GOODS_STATUS_ALL){
            mapObj.put("listStatus", isOnSelect);
        }
        Gson gson = new Gson();
        // An empty GoodsManageData is serialized into a nested page object that goes with every
        // goods query.
        JsonElement element = gson.toJsonTree(new GoodsManageData("", ""));
        mapObj.put("page", element);
        if (!CommonUtils.isStrEmpty(goodsName)) {
            mapObj.put("goodsName", goodsName);
        }
        if (!CommonUtils.isStrEmpty(goodsType)) {
            mapObj.put("catId", goodsType);
        }
        if (!CommonUtils.isStrEmpty(goodsBrand)) {
            mapObj.put("brandId", goodsBrand);
        }
        postHttp((Context) goodsManageView, false, HostConst.GET_GOODS_INFO, 1, userToken, mapObj);
    }

    /**
     * 获取第三方商品信息
     */
    public void getGoodsThirdInfo(int isOnSelect, String goodsStockNum, String storeId, String userToken, String goodsName, String goodsType, String goodsBrand, int page) {
        // Sends the same filters as getGoodsInfo, but with no storeId and no page object, and the
        // status goes under goodsStatus instead of listStatus.
        HashMap<String, Object> mapObj = new HashMap<>();
        mapObj.put("pageSize", "6");
        mapObj.put("pageNo", page);
        if (!CommonUtils.isStrEmpty(goodsName)) {
            mapObj.put("goodsName", goodsName);
        }
        if (!CommonUtils.isStrEmpty(goodsType)) {
            mapObj.put("catId", goodsType);
        }
        if (!CommonUtils.isStrEmpty(goodsBrand)) {
            mapObj.put("brandId", goodsBrand);
        }
        if (!CommonUtils.isStrEmpty(goodsStockNum)) {
            mapObj.put("goodsStockNum", goodsStockNum);
        }
        if (isOnSelect!=GOODS_STATUS_ALL){
            mapObj.put("goodsStatus", isOnSelect);
        }
        // TAG_GOODS_THIRD routes the reply into the first-page goods callback in both loadSuccess
        // and loadFailure.
        postHttp((Context) goodsManageView, false, HostConst.GOODS_THIRD_LISTMY, TAG_GOODS_THIRD, userToken, mapObj);
    }

    /**
     * The display text and value for the all choice in a filter.
     */
    public static final String TYPE_ALL_TEXT="全部";
    public static final String TYPE_ALL="";
    /**全部-1*/
    public static final int GOODS_STATUS_ALL=-1;
    /**商品上架-1*/
    public static final int GOODS_STATUS_ON=1;
    /**商品下架-2*/
    public static final int GOODS_STATUS_OFF=2;

    /**
     * The tag for third-party goods requests. At 18 it stays apart from tags 1 to 10, which the
     * other requests use in both switches.
     */
    private static final int TAG_GOODS_THIRD=18;
}
