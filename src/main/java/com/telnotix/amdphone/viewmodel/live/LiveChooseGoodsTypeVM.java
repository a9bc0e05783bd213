/*
 * Requests the top-level goods categories and reports the outcome to a LiveChooseGoodsTypeView.
 * loadGoodTypes posts the query under REQ_TYPE. BaseVM's callbacks come back through loadSuccess
 * or loadFailure, which match that code and call getGoodsTypeResult with 1 for success or 2 for
 * failure. The view must also be a Context, since it is cast to one both for the request and for
 * error toasts.
 */
package com.telnotix.amdphone.viewmodel.live;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveType;
import com.telnotix.amdphone.viewbase.live.LiveChooseGoodsTypeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChooseGoodsTypeVM extends BaseVM {
    private LiveChooseGoodsTypeView v;
    private static final int REQ_ALL = 18;
    private static final int REQ_TYPE = 19;

    public LiveChooseGoodsTypeVM(LiveChooseGoodsTypeView v) {
        this.v = v;
    }


    @Override
    public void loadSuccess(String s, int reqcodes) {
        // Only REQ_TYPE is handled; a response under any other code is ignored.
        switch (reqcodes) {
            case REQ_TYPE: {
                TypeToken<SupperBean<List<LiveType>>> typeToken_clas=new TypeToken<SupperBean<List<LiveType>>>(){};
                //得到SupperBean，实体类使用这个，用于设置data
                SupperBean<List<LiveType>> bean = fromJson(new Gson(), s, typeToken_clas.getType());
                // A code of 0 in the response body counts as success. Any other code shows an
                // error toast and still passes the parsed bean to the view with status 2.
                if (bean.getCode() == 0) {
                    v.getGoodsTypeResult(1, bean);
                } else {
                    doErrorToast((Context) v,bean);
                    v.getGoodsTypeResult(2, bean);
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void loadFailure(String s, int reqcodes) {
        switch (reqcodes) {
            case REQ_TYPE: {
                // On a transport failure the view gets status 2 with a null bean, so it must cope
                // with null.
                v.getGoodsTypeResult(2, null);
            }
            break;

            default:
                break;
        }

    }

    public void loadGoodTypes(String token) {

        HashMap<String, Object> paramsPage = new HashMap<>();
        // Builds the body as resGoodsCat: {catLevel: "1"}, a nested map rather than a flat key.
        Map<String, String> resGoodsCat=new HashMap();
        resGoodsCat.put("catLevel","1");
        paramsPage.put("resGoodsCat",resGoodsCat);
        postHttp((Context) v, false,HostConst.GET_GOOGS_TYPE, REQ_TYPE, token, paramsPage);
    }

}
