/*
 * Lists, reads, toggles, deletes and applies distribution plans, each call carrying a login token
 * and a tag from 1 to 5. All requests except the apply-to-all-goods one build their URL by
 * appending path segments to the same distribution base, and each uses getHttp, putHttp or
 * deleteHttp to suit the action. Both callbacks switch on the tag and report to the view with
 * status 1 for success and 2 for failure. Only the list and single-plan replies are parsed.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.PlanManageInfo;
import com.telnotix.amdphone.bean.QueryPlanByIdInfo;
import com.telnotix.amdphone.viewbase.PlanManageView;
import com.google.gson.Gson;

public class PlanManageVM extends BaseVM {
    private PlanManageView planManageView;

    public PlanManageVM(PlanManageView planManageView) {
        this.planManageView = planManageView;
    }

    @Override
    public void loadSuccess(String result, int tag_interface) {
        Gson gson = new Gson();
        switch (tag_interface) {
            case 1:
                /*获取方案结果*/
                PlanManageInfo planManageInfo = gson.fromJson(result, PlanManageInfo.class);
                planManageView.getPlanInfoResult(1, planManageInfo);
                break;
            case 2:
                // 改变方案状态
                planManageView.updatePlanStatus(1);
                break;
            case 3:
                // 设置全部商品方案
                planManageView.setAllGoodsDistributionResult(1);
                break;
            case 4:
                //  删除方案
                planManageView.deleteDistributionResult(1);
                break;
            case 5:
                //根据id获取方案
                QueryPlanByIdInfo queryPlanByIdInfo = gson.fromJson(result, QueryPlanByIdInfo.class);
                planManageView.getPlanInfoByIdResult(1,queryPlanByIdInfo.data);
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        switch (tag_interface) {
            case 1:
                /*获取方案结果*/
                planManageView.getPlanInfoResult(2, null);
                break;
            case 2:
                // 改变方案状态
                planManageView.updatePlanStatus(2);
                break;
            case 3:
                // 设置全部商品方案
                planManageView.setAllGoodsDistributionResult(2);
                break;
            case 4:
                //  删除方案
                planManageView.deleteDistributionResult(2);
                break;
            case 5:
                //根据id获取方案
                planManageView.getPlanInfoByIdResult(2,null);
                break;
        }
    }

    /**
     * 获取方案信息
     */
    public void getPlanInfo(String pageNo, String storeId, String companyId,String loginToken) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", companyId);
        // The page number and a fixed page size of 10 become path segments, e.g. pageNo "3" gives
        // base/3/10, while storeId and supplierId go in httpMap.
        getHttp((Context) planManageView, false, HostConst.QUERY_DISTRIBUTION_BY_ID + "/" + pageNo + "/10", 1,loginToken);
    }

    /**
     * 根据id获取方案信息
     */
    public void getPlanInfoById(String distributionId,String storeId,String companyId,String loginToken) {
        httpMap.clear();
        // Only the id goes in the path and httpMap is left empty, so the storeId and companyId
        // arguments are not sent.
        getHttp((Context) planManageView, false,  HostConst.QUERY_DISTRIBUTION_BY_ID + "/" + distributionId, 5,loginToken);
    }

    public void updateDistributionStatus(String distributionID, String state,String loginToken) {
        httpMap.clear();
        // The new state is the last path segment, e.g. id 42 and state s give base/42/s, and the
        // change goes through putHttp.
        putHttp((Context) planManageView, false, HostConst.QUERY_DISTRIBUTION_BY_ID + "/" + distributionID + "/" + state, 2,loginToken);
    }

    public void setAllGoodsDistribution(String distributionId, String storeId, String companyId,String loginToken) {
        httpMap.clear();
        httpMap.put("distributionId", distributionId);
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", companyId);
        // coverSettings is always sent as the string true, and companyId is sent under the key
        // supplierId.
        httpMap.put("coverSettings", "true");
        postHttp((Context) planManageView, false, HostConst.SET_ALL_GOODS_DISTRIBUTION, 3,loginToken);
    }

    public void deleteSelectDistribution(String distributionId,String loginToken) {
        httpMap.clear();
        // Removes a plan by calling deleteHttp on the same path that getPlanInfoById reads with
        // getHttp.
        deleteHttp((Context) planManageView, false, HostConst.QUERY_DISTRIBUTION_BY_ID + "/" + distributionId, 4,loginToken);
    }
}
