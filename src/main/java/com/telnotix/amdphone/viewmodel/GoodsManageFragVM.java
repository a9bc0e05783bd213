/*
 * Serves the goods management list: paged searches of own or third-party goods, and batch listing
 * or delisting by id. Each request builds a fresh local map and posts it with the stored Context
 * cnt, not the view. Tags 1 and 18 both feed getGoodsManageResult with a has-more flag; tags 3 and
 * 4 report the up and down actions. loadFailure mirrors each tag with status 2, and for the list
 * tags it also passes null data and false.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.GoodsManageData;
import com.telnotix.amdphone.bean.GoodsSelectorBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.GoodsManageFragView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsManageFragVM extends BaseVM {
    private GoodsManageFragView goodsManageView;
    /**
     * The Context given to every postHttp here, so the view itself need not be a Context.
     */
    Context cnt;

    public GoodsManageFragVM(GoodsManageFragView goodsManageView, Context cnt) {
        this.goodsManageView = goodsManageView;
        this.cnt = cnt;
    }

    /**
     * Tag for the third-party goods search; both callbacks route it to the same view method as tag
     * 1.
     */
    private static final int TAG_GOODS_THIRD = 18;//三方查询商品
    @Override
    public void loadSuccess(String result, int tag) {
        Gson gson = new Gson();
        switch (tag) {
            case 1:
                GoodsSelectorBean goodsSelectorBean = gson.fromJson(result, GoodsSelectorBean.class);
                // The last argument tells the view whether more pages exist: current < pages, data
                // not null, and a full page returned. For example current 2, pages 5, size 6 and 6
                // items gives true, but 4 items gives false. The null check comes before
                // data.size(), so a missing list gives false instead of failing.
                goodsManageView.getGoodsManageResult(1, goodsSelectorBean.data, goodsSelectorBean.current < goodsSelectorBean.pages && goodsSelectorBean.data != null && goodsSelectorBean.data.size() == goodsSelectorBean.size);
                break;
            case TAG_GOODS_THIRD://三方查询商品结果

                GoodsSelectorBean goodsSelectorBeanT = gson.fromJson(result, GoodsSelectorBean.class);
                // Same has-more test as tag 1, so own and third-party results look alike to the
                // view.
                goodsManageView.getGoodsManageResult(1, goodsSelectorBeanT.data, goodsSelectorBeanT.current < goodsSelectorBeanT.pages && goodsSelectorBeanT.data != null && goodsSelectorBeanT.data.size() == goodsSelectorBeanT.size);
                break;
            case 3:
                goodsManageView.upGoodsResult(1);
                break;
            case 4:
                goodsManageView.downGoodsResult(1);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int tag) {
        switch (tag) {
            case 1:
                goodsManageView.getGoodsManageResult(2, null, false);
                break;
            case TAG_GOODS_THIRD:
                goodsManageView.getGoodsManageResult(2, null, false);
                break;
            case 3:
                goodsManageView.upGoodsResult(2);
                break;
            case 4:
                goodsManageView.downGoodsResult(2);
                break;

        }
    }

    /**
     * 商品上架
     * @param listId
     * @param staffToken
     * @param isThird 三方
     */
    public void upGoods(ArrayList<Integer> listId, String staffToken, boolean isThird) {
        // isThird picks the third-party putaway host; either way the ids go under listId and the
        // reply comes back as tag 3.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("listId", listId);
        postHttp((Context) cnt, false, isThird?HostConst.GOODS_BATCH_PUTAWAY_T:HostConst.GOODS_BATCH_PUTAWAY, 3, staffToken, map);
    }

    public void downGoods(ArrayList<Integer> listId, String staffToken, boolean isThird) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("listId", listId);
        // Mirrors upGoods with the soldout hosts and tag 4, which loadSuccess sends to
        // downGoodsResult.
        postHttp((Context) cnt, false,isThird?HostConst.GOODS_BATCH_SOLDOUT_T: HostConst.GOODS_BATCH_SOLDOUT, 4, staffToken, map);
    }

    /**
     * 获取商品信息
     *
     * @param storeId
     * @param staffToken
     * @param goodsName
     * @param catId
     * @param brandId
     * @param pageNo
     */
    public void getGoodsInfo(int goodsStatus, String goodsStockNum, String storeId, String staffToken, String goodsName, String catId, String brandId, int pageNo) {
        final HashMap<String, Object> map = new HashMap<>();
        // Filters are added only when non-empty, so blank fields widen the search rather than
        // matching empty values.
        if (!CommonUtils.isStrEmpty(goodsStockNum)) {
            map.put("goodsStockNum", goodsStockNum);
        }
        // pageSize is the string "6" while pageNo is the int as given, so the two are serialized
        // as different JSON types.
        map.put("pageSize", "6");
        map.put("pageNo", pageNo);
        map.put("storeId", storeId);
        // A goodsStatus of -1 means no status filter; any other value is sent under the key
        // listStatus.
        if (goodsStatus != -1) {
            map.put("listStatus", goodsStatus);
        }
        Gson gson = new Gson();
        // page is always sent as a JSON tree of GoodsManageData built from two empty strings.
        map.put("page", gson.toJsonTree(new GoodsManageData("", "")));
        if (!CommonUtils.isStrEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }

        if (!CommonUtils.isStrEmpty(catId)) {
            map.put("catId", catId);
        }

        if (!CommonUtils.isStrEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        postHttp((Context) cnt, false, HostConst.GET_GOODS_INFO, 1, staffToken, map);

    }
    /**
     * 获取商品信息 三方查询商品结果
     */
    public void getGoodsThirdInfo(int goodsStatus, String goodsStockNum, String storeId, String staffToken, String goodsName, String catId, String brandId, int pageNo) {
        final HashMap<String, Object> map = new HashMap<>();
        // Same page size of 6 as the own-goods search, with the same optional filters.
        map.put("pageSize", "6");
        map.put("pageNo", pageNo);
        if (!CommonUtils.isStrEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }
        if (!CommonUtils.isStrEmpty(catId)) {
            map.put("catId", catId);
        }
        if (!CommonUtils.isStrEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if (!CommonUtils.isStrEmpty(goodsStockNum)) {
            map.put("goodsStockNum", goodsStockNum);
        }
        // For the third-party search the status goes under goodsStatus, not listStatus, and -1
        // again leaves it out.
        if (goodsStatus != -1) {
            map.put("goodsStatus", goodsStatus);
        }
        // Posted with TAG_GOODS_THIRD so the reply is handled by the third-party branches of the
        // callbacks.
        postHttp((Context) cnt, false, HostConst.GOODS_THIRD_LISTMY, TAG_GOODS_THIRD, staffToken, map);
    }


}
