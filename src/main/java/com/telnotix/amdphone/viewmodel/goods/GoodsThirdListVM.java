/*
 * Requests paged, sorted lists of third-party goods and passes each page to its view, along with a
 * flag saying whether more pages remain. getThirdGoodsList posts under TAG_GOODS_THIRD_LIST, and
 * that is the only tag handled in loadSuccess and loadFailure.
 */
package com.telnotix.amdphone.viewmodel.goods;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.viewbase.goods.GoodsThirdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description ：三方直采商品相应的列表
 */
public class GoodsThirdListVM extends BaseVM {
    private GoodsThirdView view;
    public static final int TAG_LIST = 1;
    public static final int TAG_GOODS_THIRD_LIST = 2;
    /**
     * The request Context is passed in on its own, so the view need not be a Context itself.
     */
    Context cnt;
    /**
     * sortType=distance/sortType=hot/sortType=sell
     */
    public static final String SORTTYPE_DISTANCE = "distance";
    public static final String SORTTYPE_HOT = "hot";
    public static final String SORTTYPE_SELL = "sell";

    public GoodsThirdListVM(GoodsThirdView actionListView, Context cnt) {
        view = actionListView;
        this.cnt = cnt;
    }

    @Override
    public void loadSuccess(String json, int tag) {

        switch (tag) {
            case TAG_GOODS_THIRD_LIST:

                Gson gson = new Gson();
                Type type = new TypeToken<PageSupperBean<List<ThirdGoodsInfo>>>() {
                }.getType();
                PageSupperBean<List<ThirdGoodsInfo>> mGoodsListBean = gson.fromJson(json, type);
                // More pages remain while current is below pages: page 2 of 3 gives true, and page
                // 3 of 3 gives false. The reply code is not checked before the data is passed on.
                view.getDataResult(1, mGoodsListBean.getData(), mGoodsListBean.current < mGoodsListBean.pages);
                break;
        }
    }

    @Override
    public void loadFailure(String msg, int tag) {
        switch (tag) {
            case TAG_GOODS_THIRD_LIST:
                // A failure reports status 2, with no data and no further pages.
                view.getDataResult(2, null, false);
                break;
        }
    }


    public void getThirdGoodsList(String sortType, String goodsName, int catId, int pageNo, String token) {
        // httpMapObj is shared, so it is cleared before each request. sortType, catId and pageNo
        // are always sent. goodsName is left out entirely when null or empty.
        httpMapObj.clear();
        httpMapObj.put("pageNo", pageNo + "");
        httpMapObj.put("sortType", sortType);
        if (!TextUtils.isEmpty(goodsName)) {
            httpMapObj.put("goodsName", goodsName);
        }
        // catId goes in as a boxed Integer, while pageNo is sent as a string.
        httpMapObj.put("catId", catId);
        postHttpObj(cnt, false, HostConst.GOODS_THIRD_LIST, TAG_GOODS_THIRD_LIST,token);
    }
}
