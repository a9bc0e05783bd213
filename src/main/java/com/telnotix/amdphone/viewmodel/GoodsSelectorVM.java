/*
 * Pages through a supplier's goods for a selection list, and holds the next page number in pageNo
 * between calls. getGoodsInfo always asks for page 1 with tag 1, and loadMoreGoodsInfo asks for
 * pageNo with tag 2. Each successful reply advances pageNo, so a load-more should follow a
 * successful first load. A failure leaves pageNo unchanged and reports status 2 with no data.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.GoodsSelectorBean;
import com.telnotix.amdphone.viewbase.GoodsSelectorView;
import com.google.gson.Gson;

/**
 * 商品选择VM
 */
public class GoodsSelectorVM extends BaseVM {
    //查找多少页的商品信息
    private int pageNo = 1;
    private GoodsSelectorView goodsSelectorView;

    public GoodsSelectorVM(GoodsSelectorView goodsSelectorView) {
        this.goodsSelectorView = goodsSelectorView;
    }

    /**
     * 请求成功
     *
     * @param msg
     * @param type
     */
    @Override
    public void loadSuccess(String msg, int type) {
        Gson gson;
        gson = new Gson();
        switch (type) {
            case 1:
                //获取商品信息
                GoodsSelectorBean goodsSelectorBean = gson.fromJson(msg, GoodsSelectorBean.class);
                // The first page resets the counter, so after any refresh pageNo ends at 2 and the
                // next load-more asks for page 2.
                pageNo = 1;
                // The has-more flag is false once pageNo has reached pages (an int here).
                // Otherwise the view is told more pages follow.
                if (pageNo == goodsSelectorBean.pages) {
                    goodsSelectorView.getGoodsInfoResult(1, goodsSelectorBean.data, false);
                } else {
                    goodsSelectorView.getGoodsInfoResult(1, goodsSelectorBean.data, true);
                }
                pageNo++;
                break;
            case 2:
                //加载更多商品信息
                GoodsSelectorBean goodsSelectorBeanMore = gson.fromJson(msg, GoodsSelectorBean.class);
                // Equality is tested against pageNo before the increment. With pages 3, load-mores
                // run at pageNo 2, which reports true, and then at 3, which reports false and
                // leaves pageNo at 4.
                if (pageNo == goodsSelectorBeanMore.pages) {
                    goodsSelectorView.loadMoreGoodsInfoResult(1, goodsSelectorBeanMore.data, false);
                } else {
                    goodsSelectorView.loadMoreGoodsInfoResult(1, goodsSelectorBeanMore.data, true);
                }
                pageNo++;
                break;
        }
    }

    /**
     * 请求失败
     *
     * @param msg
     * @param type
     */
    @Override
    public void loadFailure(String msg, int type) {
        // pageNo is not advanced here, so a retried load-more asks for the same page again.
        switch (type) {
            case 1:
                //获取商品信息失败
                goodsSelectorView.getGoodsInfoResult(2, null, false);
                break;
            case 2:
                //加载更多商品信息失败
                goodsSelectorView.loadMoreGoodsInfoResult(2, null, false);
                break;
        }
    }

    /**
     * 获取商品信息
     *
     * @param storeId
     * @param supplierId
     * @param userToken
     */
    public void getGoodsInfo(String storeId, String supplierId, String userToken) {
        // Page 1 is fixed instead of read from pageNo, so a reload starts over. pageNo itself
        // resets only when the reply arrives.
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        super.httpMap.put("supplierId", supplierId);
        super.httpMap.put("pageSize", 10 + "");
        super.httpMap.put("pageNo", 1 + "");
        super.postHttp((Context) goodsSelectorView, false, HostConst.GET_GOODS_INFO, 1, userToken);
    }

    /**
     * 加载更多商品信息
     *
     * @param storeId
     * @param supplierId
     * @param userToken
     */
    public void loadMoreGoodsInfo(String storeId, String supplierId, String userToken) {
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        super.httpMap.put("supplierId", supplierId);
        super.httpMap.put("pageSize", 10 + "");
        // Asks for the page after the last one received, as set by loadSuccess.
        super.httpMap.put("pageNo", pageNo + "");
        super.postHttp((Context) goodsSelectorView, false, HostConst.GET_GOODS_INFO, 2, userToken);
    }
}
