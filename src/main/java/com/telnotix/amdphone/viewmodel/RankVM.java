/*
 * Loads a staff KPI ranking for a store and date type and fills the list adapter with it. It then
 * tells the view whether the list is empty and passes the total KPI and staff number. getData
 * posts with type 1, the only type loadSuccess handles.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.adapter.RankAdapter;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.RankBean;
import com.telnotix.amdphone.viewbase.RankView;
import com.google.gson.Gson;

public class RankVM extends BaseVM {

    RankAdapter adapter;
    RankView rankView;
    public RankVM(RankAdapter adapter, RankView rankView){
        this.adapter = adapter;
        this.rankView = rankView;
    }

    @Override
    public void loadSuccess(String result, int type) {
        switch (type){
            case 1:
                Gson gson = new Gson();
                RankBean rankBean = gson.fromJson(result, RankBean.class);
                RankBean.DataBean data = rankBean.data;
                // A reply without data is shown as empty with blank totals. A failure is also
                // shown as empty but passes null totals.
                if (data !=null) {
                    adapter.setNewData(data.kpiRank);
                    rankView.setDataResult(data.kpiRank.size() == 0, data.totalKpi, data.staffNumber);
                } else {
                    rankView.setDataResult(true,"","");
                }
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {
        rankView.setDataResult(true,null,null);
    }

    public void getData(String dateType, String storeId, String supplierId) {
        httpMap.clear();
        httpMap.put("storeId",storeId);
        httpMap.put("supplierId",supplierId);
        httpMap.put("dateType",dateType);
        // Only the first page, of up to 500 rows, is requested, so the whole ranking is meant to
        // arrive in one reply with no paging.
        httpMap.put("pageNo","1");
        httpMap.put("pageSize","500");
        // The view is cast to Context here, so the RankView passed in must also be a Context.
        postHttp((Context) rankView,true, HostConst.RANK,1);
    }
}
