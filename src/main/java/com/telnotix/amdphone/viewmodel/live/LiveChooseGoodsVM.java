/*
 * Fetches one page of live-room goods, filtered by category, text condition, store and sort order,
 * and hands the page to a LiveChooseGoodsView. loadGoods builds the form and posts it under
 * REQ_ALL. loadSuccess and loadFailure match that code and call getGoodsResult with 1 for success
 * or 2 for failure. The Context for the request is held in a SoftReference, while error toasts
 * cast the view itself to Context.
 */
package com.telnotix.amdphone.viewmodel.live;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.viewbase.live.LiveChooseGoodsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class LiveChooseGoodsVM extends BaseVM {
    private LiveChooseGoodsView v;
    /**
     * Because this is a soft reference, if the Context has been collected loadGoods sends nothing
     * and neither callback runs.
     */
    SoftReference<Context> cnt;
    private static final int REQ_ALL = 18;


    public LiveChooseGoodsVM(Context cnt, LiveChooseGoodsView v) {
        this.cnt = new SoftReference<>(cnt);
        this.v = v;
    }


    @Override
    public void loadSuccess(String s, int reqcodes) {
        switch (reqcodes) {
            case REQ_ALL: {
                TypeToken<PageSupperBean<List<LiveGoods>>> typeToken_clas = new TypeToken<PageSupperBean<List<LiveGoods>>>() {
                };
                //得到SupperBean，实体类使用这个，用于设置data
                PageSupperBean<List<LiveGoods>> bean = fromJson(new Gson(), s, typeToken_clas.getType());
                // Code 0 means success. Otherwise an error toast is shown and the bean is still
                // passed on with status 2.
                if (bean.getCode() == 0) {
                    v.getGoodsResult(1, bean);
                } else {
                    doErrorToast((Context) v, bean);
                    v.getGoodsResult(2, bean);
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
            case REQ_ALL: {
                // A transport failure gives status 2 with a null bean.
                v.getGoodsResult(2, null);
            }
            break;
            default:
                break;
        }
    }

    public void loadGoods(int pageNo, String roomID, String catId, String condition, int sequence, String storeId, String token) {
        if (cnt.get() != null) {

            HashMap<String, Object> paramsPage = new HashMap<>();
            // All values go as strings: pageNo 3 becomes "3", and the page size is fixed at "10".
            paramsPage.put("pageNo", pageNo + "");
            paramsPage.put("pageSize", "10");
            // The room ID is sent under the key brandId.
            paramsPage.put("brandId", roomID);
            paramsPage.put("storeId", storeId);
            paramsPage.put("catId", catId);
            paramsPage.put("condition", condition);
            // -1 means no sort order is sent
            if (sequence != -1) {
                // Any value other than 1 maps to "false": sequence 1 sends "true", while 0 or 2
                // send "false".
                paramsPage.put("sequence", (sequence == 1 ? "true" : "false") + "");
            }
            AMDLoger.e("brandId " + roomID + " storeId:" + storeId + " catId:" + catId + " condition:" + condition + " sequence:" + sequence);
            postHttp(cnt.get(), false, HostConst.LIVE_GOODS_GET_ALL, REQ_ALL, token, paramsPage);
        }
    }


}
