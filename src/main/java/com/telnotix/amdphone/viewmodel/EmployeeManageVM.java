/*
 * Loads a page of the store's staff list and passes it to the EmployeeManageView.
 * getEmployeeInfoList posts pageNo and storeId with tag 1. The callbacks then deliver the parsed
 * EmployeeManageInfo with status 1, or null with status 2 on failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.EmployeeManageInfo;
import com.telnotix.amdphone.viewbase.EmployeeManageView;
import com.google.gson.Gson;

/**
 * 员工管理
 */

public class EmployeeManageVM extends BaseVM {
    private EmployeeManageView employeeManageView;
    public EmployeeManageVM(EmployeeManageView employeeManageView) {
        this.employeeManageView = employeeManageView;
    }
    @Override
    public void loadSuccess(String result, int tag) {
        switch (tag) {
            case 1:
                // A new Gson is made per reply; the parsed object goes to the view whole.
                EmployeeManageInfo employeeManageInfo = new Gson().fromJson(result, EmployeeManageInfo.class);
                employeeManageView.getEmployeeListResult(1, employeeManageInfo);
                break;
        }
    }


    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                employeeManageView.getEmployeeListResult(2, null);
                break;
        }
    }

    /**
     * 获取员工列表
     * @param pageNo
     * @param storeId
     * @param staffToken
     */
    public void getEmployeeInfoList(String pageNo, String storeId, String staffToken) {
        // httpMap is reused between requests, so it is cleared before the two keys are set.
        this.httpMap.clear();
        // No pageSize is sent, so the page length is left to the server.
        httpMap.put("pageNo", pageNo);
        httpMap.put("storeId", storeId);
        postHttp((Context) employeeManageView,
                false, HostConst.GET_STAFF_MANAGE_LIST, 1, staffToken);
    }


}
