/*
 * Submits a distribution plan for a store and supplier and reports the outcome to the view, 1 on
 * success and 2 on failure, both keyed by request code 1. Parameters go in a fresh local HashMap,
 * so the shared httpMap and httpMapObj are not touched by this call.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.AddDistributionRequestBean;
import com.telnotix.amdphone.viewbase.AddDistributionView;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddDistributionVM extends BaseVM {

    private AddDistributionView addDistributionView;

    public AddDistributionVM(AddDistributionView addDistributionView) {
        this.addDistributionView = addDistributionView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addDistributionView.addDistributionResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addDistributionView.addDistributionResult(2);
                break;
        }
    }

    public void addDistribution(AddDistributionRequestBean requestBean, String storeId, String supplierId, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("supplierId", supplierId);
        Gson gson = new Gson();
        // The plan bean is embedded as a Gson JSON tree so it travels as a nested object under
        // distributionPlanVo.
        params.put("distributionPlanVo", gson.toJsonTree(requestBean));
        postHttp((Context) addDistributionView, false, HostConst.QUERY_DISTRIBUTION_BY_ID, 1, token, params);
    }

}
