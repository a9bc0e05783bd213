/*
 * Fetches the detail record for one store and supplier and passes the parsed data field to
 * DetailView. Any failure, whatever its tag, calls errorResult.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DetailInfo;
import com.telnotix.amdphone.viewbase.DetailView;
import com.google.gson.Gson;

public class DetailVM extends BaseVM {
    private DetailView detailView;

    public DetailVM(DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:
                DetailInfo detailInfo = new Gson().fromJson(result, DetailInfo.class);
                detailView.successResult(detailInfo.data);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int method) {
        detailView.errorResult();
    }

    public void getDetailShoper(String storeId, String supplierId ,String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        // The supplier id is sent under the key uid.
        httpMap.put("uid", supplierId);
        postHttp((Context) detailView, false, HostConst.GET_DETAIL, 1, token);
    }
}
