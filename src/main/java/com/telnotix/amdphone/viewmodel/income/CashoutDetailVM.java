/*
 * Pages through the user's withdrawal records for one account type and returns each page to its
 * view. queryUserWithDraw posts with tag 1. When the code is 0, loadSuccess passes the records on
 * with a flag that stays true while current is below pages.
 */
package com.telnotix.amdphone.viewmodel.income;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.income.CashoutHistory;
import com.telnotix.amdphone.viewbase.income.CashoutDeatilView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description ：提现明细
 */
public class CashoutDetailVM extends BaseVM {

    Context cnt;
    private CashoutDeatilView view;

    public CashoutDetailVM(CashoutDeatilView revenueDetailView) {
        view = revenueDetailView;
        // The view is cast to Context here, so building this with a view that is not a Context
        // throws ClassCastException.
        cnt = (Context) revenueDetailView;
    }

    @Override
    public void loadSuccess(String json, int tag) {
        switch (tag) {
            case 1:
                TypeToken<PageSupperBean<List<CashoutHistory>>> typeDara = new TypeToken<PageSupperBean<List<CashoutHistory>>>() {
                };
                PageSupperBean<List<CashoutHistory>> supper = fromJson(new Gson(), json, typeDara.getType());
                // A nonzero code makes no callback to the view.
                if (supper.getCode() == 0) {
                    view.queryUserWithDrawResult(1, supper.getData(),supper.current<supper.pages);
                }
                break;
        }
    }

    @Override
    public void loadFailure(String msg, int tag) {
        // Every failure, whatever its tag, reports status 2, with no data and no more pages.
        view.queryUserWithDrawResult(2, null,false);
    }

    /**
     * 分页查询提现记录
     */
    public void queryUserWithDraw(int pageNo, int status, String apiKey) {
        httpMap.clear();
        httpMap.put("pageNo", pageNo+"");
        // The page size is fixed at 10 records.
        httpMap.put("pageSize", "10");
        // The status argument is sent as payAccountType.
        httpMap.put("payAccountType", status+"");
        postHttp(cnt, false, HostConst.queryUserWithDraw, 1, apiKey);
    }


}
