/*
 * Loads a paged distribution report for a store and supplier within a time range, optionally
 * narrowed by goods name. The only request posts the shared httpMap with tag 1. The two load
 * callbacks then give the DistributionReportView either the parsed DistributionReportInfo with
 * status 1 or null with status 2.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DistributionReportInfo;
import com.telnotix.amdphone.viewbase.DistributionReportView;
import com.google.gson.Gson;

public class DistributionReportVM extends BaseVM {
    private DistributionReportView reportView;

    public DistributionReportVM(DistributionReportView reportView) {
        this.reportView = reportView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            case 1:
                // The whole reply object goes to the view unchanged; reading pages and rows is
                // left to the view.
                DistributionReportInfo distributionReportInfo = gson.fromJson(result, DistributionReportInfo.class);
                reportView.getDistributionReportResult(1, distributionReportInfo);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                reportView.getDistributionReportResult(2, null);
                break;
        }
    }

    /**
     * 获取分销报表
     * @param startTime
     * @param endTime
     * @param goodsName
     * @param pageNo
     * @param storeId
     * @param supplierId
     * @param staffToken
     */
    public void getDistributionReport(String startTime, String endTime, String goodsName, String pageNo,
                                      String storeId, String supplierId, String staffToken) {
        // httpMap is shared, so it is emptied before the six query keys are written.
        this.httpMap.clear();
        // Unlike the goods and order lists, no pageSize is put here, so the page length is
        // whatever the server uses by default.
        httpMap.put("pageNo", pageNo);
        httpMap.put("startTime", startTime);
        httpMap.put("endTime", endTime);
        // All keys are put without empty checks; startTime, endTime and goodsName are sent even
        // when null or blank.
        httpMap.put("goodsName", goodsName);
        httpMap.put("storeId", storeId);
        httpMap.put("supplierId", supplierId);
        postHttp((Context) reportView,
                false, HostConst.GET_DISTRIBUTION_REPORT_INFO, 1, staffToken);
    }
}
