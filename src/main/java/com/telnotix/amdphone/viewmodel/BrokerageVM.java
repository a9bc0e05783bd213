/*
 * Loads and saves a store's brokerage settings and reports the outcome to BrokerageView. Tag 1 is
 * the load, whose parsed data field goes to getBrokerageInfoResult. Tag 2 is the save, which only
 * reports status 1 for success or 2 for failure. Both requests reuse the inherited httpMap,
 * clearing it first so that fields from the other call are not sent.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BrokerageInfo;
import com.telnotix.amdphone.viewbase.BrokerageView;
import com.google.gson.Gson;

public class BrokerageVM extends BaseVM {
    private BrokerageView brokerageView;

    public BrokerageVM(BrokerageView brokerageView) {
        this.brokerageView = brokerageView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        Gson gson = new Gson();
        switch (method) {
            case 1:
                BrokerageInfo brokerageInfo = gson.fromJson(result, BrokerageInfo.class);
                // Passes only the data field of the parsed response, not the whole wrapper.
                brokerageView.getBrokerageInfoResult(1, brokerageInfo.data);
                break;
            case 2:
                // The save response body is not parsed; only its success is reported.
                brokerageView.saveBrokerageInfoResult(1);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                brokerageView.getBrokerageInfoResult(2, null);
                break;
            case 2:
                brokerageView.saveBrokerageInfoResult(2);
                break;

        }
    }

    public void getBrokerageInfo(String storeId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) brokerageView, false, HostConst.GET_BROKERAGE_INFO, 1, token);
    }

    /**
     * All values arrive as strings and are posted under the same key names, including the warning
     * flag, thresholds and contact lists, with tag 2.
     */
    public void saveBrokerageInfo(
            String balanceWarningValue,
            String isBalanceWarning,
            String mailAddressStr,
            String phoneNumberStr,
            String riskControlQuota,
            String status,
            String warningMethods,
            String storeId,
            String supplierId,
            String token) {
        httpMap.clear();
        httpMap.put("balanceWarningValue", balanceWarningValue);
        httpMap.put("isBalanceWarning", isBalanceWarning);
        httpMap.put("mailAddressStr", mailAddressStr);
        httpMap.put("phoneNumberStr", phoneNumberStr);
        httpMap.put("riskControlQuota", riskControlQuota);
        httpMap.put("status", status);
        httpMap.put("warningMethods", warningMethods);
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        postHttp((Context) brokerageView, false, HostConst.SAVE_BROKERAGE_INFO, 2, token);
    }
}
