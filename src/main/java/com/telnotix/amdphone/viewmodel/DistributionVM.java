/*
 * Fetches the distribution summary for one store and passes it to the DistributionView.
 * getDistributionInfo posts storeId with tag 1. loadSuccess parses the reply into DistributionInfo
 * for that tag, and loadFailure reports status 2 with null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DistributionInfo;
import com.telnotix.amdphone.viewbase.DistributionView;
import com.google.gson.Gson;

public class DistributionVM extends BaseVM {
    private DistributionView distributionView;

    public DistributionVM(DistributionView distributionView) {
        this.distributionView = distributionView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            case 1:
                DistributionInfo distributionInfo = gson.fromJson(result, DistributionInfo.class);
                distributionView.getDistributionInfoResult(1, distributionInfo);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        // This handler does not check the tag: any failure reported to this object is shown as a
        // failed info load.
        distributionView.getDistributionInfoResult(2, null);
    }

    /**
     * 获取分销信息
     * @param storeId
     * @param staffToken
     */
    public void getDistributionInfo(String storeId, String staffToken) {
        // The shared httpMap is cleared so the request carries only storeId.
        this.httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) distributionView,
                false, HostConst.GET_DISTRIBUTION_INFO, 1, staffToken);

    }
}
