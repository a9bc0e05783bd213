/*
 * Runs the distributor goods screen's server calls: listing goods, reading every goods plan,
 * saving a plan and setting a goods status. Each method posts with a fixed tag from 1 to 4.
 * loadSuccess and loadFailure switch on that tag to call the matching DistributionGoodsView
 * method, with status 1 for success and 2 for failure. The two read calls fill the inherited
 * httpMap, which is shared by every request of this object and so is cleared first. The two write
 * calls instead send a Gson JSON tree of the request object.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DistributionGoodsInfo;
import com.telnotix.amdphone.bean.DistributionPlanInfo;
import com.telnotix.amdphone.bean.DistributionPlanRequestInfo;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.DistributionGoodsView;
import com.google.gson.Gson;

public class DistributionGoodsVM extends BaseVM {
    private DistributionGoodsView distributionGoodsView;

    public DistributionGoodsVM(DistributionGoodsView distributionGoodsView) {
        this.distributionGoodsView = distributionGoodsView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            // Tag 1 hands the whole parsed DistributionGoodsInfo to the view, while tag 2 passes
            // only the data field of its reply.
            case 1:
                DistributionGoodsInfo distributionGoodsList = gson.fromJson(result, DistributionGoodsInfo.class);
                distributionGoodsView.getDistributionGoodsResult(1, distributionGoodsList);
                break;
            case 2:
                DistributionPlanInfo distributionPlanInfo = gson.fromJson(result, DistributionPlanInfo.class);
                distributionGoodsView.getDistributionPlanResult(1, distributionPlanInfo.data);
                break;
            // Tags 3 and 4 share one callback, so the view cannot tell a saved plan from a changed
            // status; it only gets 1 or 2.
            case 3:
            case 4:
                distributionGoodsView.setDistributionPlanResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                distributionGoodsView.getDistributionGoodsResult(2, null);
                break;
            case 2:
                distributionGoodsView.getDistributionPlanResult(2, null);
                break;
            case 3:
            case 4:
                distributionGoodsView.setDistributionPlanResult(2);
                break;
        }
    }

    /**
     * 获取分销商品列表
     * @param goodsName
     * @param storeId
     * @param supplierId
     * @param pageNo
     * @param staffToken
     */
    public void getDistributionGoodsList(String goodsName, String storeId, String supplierId, String pageNo, String staffToken) {
        // httpMap is a field reused across calls; without the clear, a goodsName from an earlier
        // search would stay in later requests where the name is now empty.
        this.httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("pageNo", pageNo);
        // The name filter is sent only when non-empty, so leaving it out lists all goods of the
        // store and supplier.
        if (!CommonUtils.isStrEmpty(goodsName)) {
            httpMap.put("goodsName", goodsName);
        }
        // The page size is fixed at 10 as a string, so the caller pages only by pageNo.
        httpMap.put("pageSize", "10");
        postHttp((Context) distributionGoodsView,
                false, HostConst.GET_DISTRIBUTION_GOODS_LIST, 1, staffToken);
    }

    /**
     * 获取所有商品分销计划
     * @param storeId
     * @param supplierId
     * @param staffToken
     */
    public void getAllGoodsPlan(String storeId, String supplierId, String staffToken) {
        this.httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        postHttp((Context) distributionGoodsView,
                false, HostConst.GET_GOODS_PLAN_INFO, 2, staffToken);
    }

    /**
     * 添加/修改商品分销计划
     * @param requestInfo
     * @param staffToken
     */
    public void setGoodsPlan(DistributionPlanRequestInfo requestInfo, String staffToken) {
        Gson gson = new Gson();
        // The request object is turned into a JSON tree and passed as the body argument, so
        // httpMap is neither cleared nor used here.
        postHttp((Context) distributionGoodsView,
                false, HostConst.SET_GOODS_PLAN, 3, staffToken, gson.toJsonTree(requestInfo));
    }

    /**
     * 设置商品分销状态
     * @param requestInfo
     * @param staffToken
     */
    public void setGoodsStatus(DistributionPlanRequestInfo requestInfo, String staffToken) {
        // Same payload type as setGoodsPlan but a different host and tag 4; both end in
        // setDistributionPlanResult.
        Gson gson = new Gson();
        postHttp((Context) distributionGoodsView,
                false, HostConst.SET_GOODS_STATUS, 4, staffToken, gson.toJsonTree(requestInfo));
    }


}
