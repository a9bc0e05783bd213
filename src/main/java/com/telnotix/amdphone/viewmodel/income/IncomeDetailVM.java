/*
 * Pages through the user's income records, filtered by distribution status and account type, and
 * returns each page to its view. queryIncome posts with tag 1. When the code is 0, loadSuccess
 * passes the page on with a more-pages flag, and any failure reports status 2 with no data.
 */
package com.telnotix.amdphone.viewmodel.income;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.income.IncomeDetailMain;
import com.telnotix.amdphone.viewbase.income.IncomeDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description ：收益明细
 */
public class IncomeDetailVM extends BaseVM {

    Context cnt;
    private IncomeDetailView view;

    /**
     * The Context comes in separately, so the view need not be a Context.
     */
    public IncomeDetailVM(Context cnt, IncomeDetailView revenueDetailView) {
        view = revenueDetailView;
        this.cnt = cnt;
    }

    @Override
    public void loadSuccess(String json, int tag) {
        switch (tag) {
            case 1:
                TypeToken<PageSupperBean<List<IncomeDetailMain>>> typeDara = new TypeToken<PageSupperBean<List<IncomeDetailMain>>>() {
                };
                PageSupperBean<List<IncomeDetailMain>> supper = fromJson(new Gson(), json, typeDara.getType());
                // A nonzero code makes no callback to the view.
                if (supper.getCode() == 0) {
                    // Page 1 of 1 gives false, which marks this as the last page.
                    view.queryUserWithDrawResult(1, supper.getData(), supper.current < supper.pages);
                }
                break;
        }
    }

    @Override
    public void loadFailure(String msg, int tag) {
        view.queryUserWithDrawResult(2, null, false);
    }


    /**
     * 分页查询收益明细
     *
     * @param type    收益状态
     * @param payType 账户类型
     */
    public void queryIncome(int pageNO, int type, String apiKey, int payType) {
        httpMap.clear();
        httpMap.put("pageNo", pageNO + "");
        // The page size is fixed at 10; type is sent as distributionStatus and payType as
        // payAccountType.
        httpMap.put("pageSize", "10");
        httpMap.put("distributionStatus", type + "");
        httpMap.put("payAccountType", payType + "");
        postHttp(cnt, false, HostConst.queryUserINCOME, 1, apiKey);
    }


}
