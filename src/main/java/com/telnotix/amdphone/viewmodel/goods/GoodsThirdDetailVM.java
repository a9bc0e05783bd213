/*
 * Loads one third-party goods item with its spec rows, lists chosen specs in the store's own shop
 * or updates them, and fetches category types. getDetail, getCatTypeInfo, addStoreFromThird and
 * updateStoreFromThird each clear a shared request map and then post under a tag. loadSuccess and
 * loadFailure send each reply to the view by that tag, with status 1 for success and 2 for
 * failure. A row whose ResStoreDistributionGoods has a non-empty sellPrice counts as already
 * listed: hasAddItem and getCatId read that mark, and addStoreFromThird sends only the rows
 * without it.
 */
package com.telnotix.amdphone.viewmodel.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telnotix.amdphone.base.BaseBean;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeInfo;
import com.telnotix.amdphone.bean.goods.ThirdGoodsDetail;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.bean.goods.ThridGoodsDetailAttrs;
import com.telnotix.amdphone.viewbase.goods.GoodsThirdDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description ：商品管理的三方直采和已销售的详情
 */
public class GoodsThirdDetailVM extends BaseVM {
    GoodsThirdDetailView view;
    public static final int TAG_LIST = 2;
    //批量加产品到自身的店铺
    public static final int TAG_ADD = 3;
    public static final int TAG_CAT_TYPE = 4;
    /**
     * Set once in the constructor; when true, loadSuccess removes from the loaded detail list
     * every row that has no store distribution record.
     */
    boolean isEdit = false;

    public GoodsThirdDetailVM(GoodsThirdDetailView view,boolean isEdit) {
        this.view = view;
        this.isEdit = isEdit;
    }

    @Override
    public void loadSuccess(String json, int tag) {
        switch (tag) {
            case TAG_CAT_TYPE:
                // This reply is not checked for a code; info.data goes straight to the view.
                GoodsWindowTypeInfo info = new Gson().fromJson(json, GoodsWindowTypeInfo.class);
                view.getCatTypeInfoResult(1, info.data);
                break;
            case TAG_LIST:
                TypeToken<SupperBean<ThirdGoodsInfo>> type = new TypeToken<SupperBean<ThirdGoodsInfo>>() {
                };
                SupperBean<ThirdGoodsInfo> listMain = fromJson(new Gson(), json, type.getType());
                if (listMain.getCode() == 0) {
                    //没有规格时，手动补一个规格给商家去选择填写
                    if (listMain.getData().getResGoodsNormDetailPriceList() == null || listMain.getData().getResGoodsNormDetailPriceList().size() == 0){
                        // A goods item with no spec rows gets one made-up row named 无 that carries
                        // the goods-level prices and stock, so the seller still has a row to fill
                        // in.
                        ThirdGoodsInfo thirdGoodsInfo = listMain.getData();
                        ThirdGoodsDetail bean = new ThirdGoodsDetail();
                        ThridGoodsDetailAttrs attrs;
                        // If the goods is already in the store, that record is reused and its id
                        // becomes the row id; otherwise a new attrs object holding only catId is
                        // attached.
                        if (thirdGoodsInfo.getResStoreDistributionGoods() != null ){
                            attrs = thirdGoodsInfo.getResStoreDistributionGoods();
                            bean.setId(attrs.getId());
                        }else {
                            attrs = new ThridGoodsDetailAttrs();
                            attrs.setCatId(thirdGoodsInfo.getCatId());//只需要填catid
                        }
                        bean.setShopPrice(thirdGoodsInfo.getShopPrice());
                        bean.setMarketPrice(thirdGoodsInfo.getMarketPrice());
                        bean.setNormName1("无");
                        bean.setStoreSettlementPrice(thirdGoodsInfo.getStoreSettlementPrice());
                        bean.setCostPrice(thirdGoodsInfo.getCostPrice());
                        bean.setGoodsQty(thirdGoodsInfo.getGoodsStockNum());
                        bean.setResStoreDistributionGoods(attrs);
                        List<ThirdGoodsDetail> list = new ArrayList<>();
                        list.add(bean);
                        thirdGoodsInfo.setResGoodsNormDetailPriceList(list);
                    }
                    // The view is called before the isEdit pruning below, which then removes rows
                    // from this same list object in place.
                    view.getDataResult(1, listMain.getData());
                }
                Log.e("213","null: 1"+isEdit);
                if (isEdit){
                    Log.e("213","null: 111"+listMain.getData().getResGoodsNormDetailPriceList().size());
                    List<ThirdGoodsDetail> results = listMain.getData().getResGoodsNormDetailPriceList();
                    // Runs from the end so that removing index i does not shift the rows still to
                    // visit. For example, with rows [a, b, c] where b is unlinked, removing index
                    // 1 leaves a at index 0 untouched.
                    for (int i = results.size()-1; i >=0; i-- ){
                        Log.e("213","null:222");
                        ThirdGoodsDetail bean = results.get(i);
                        Log.e("213","null:"+(bean.getResStoreDistributionGoods() == null));
                        if (bean.getResStoreDistributionGoods() == null){
                            listMain.getData().getResGoodsNormDetailPriceList().remove(i);
                        }
                    }
                }
                break;
            case TAG_ADD:
                // Add and update both reply under TAG_ADD, so the view gets the server message
                // through AddResult for either one.
                BaseBean addResult = new Gson().fromJson(json, BaseBean.class);
                view.AddResult(1, addResult.getMsg());
                break;
        }
    }

    @Override
    public void loadFailure(String msg, int tag) {
        Log.e("loadFailure", "loadFailure:" + msg);
        switch (tag) {
            // A category-type failure makes no view callback; only the toast below appears.
            case TAG_CAT_TYPE:
                break;
            case TAG_ADD:
                view.AddResult(2, msg);
                break;
            case TAG_LIST:
                view.getDataResult(2, null);
                break;
        }
        // Every failure, whatever its tag, also shows the message as a short toast, which again
        // needs the view to be a Context.
        Toast.makeText((Context) view, msg, Toast.LENGTH_SHORT).show();
    }


    public void getDetail(String goodsId, String token) {
        httpMap.clear();
        httpMap.put("goodsId", goodsId);
        postHttp((Context) view, false, HostConst.GOODS_THIRD_DETAIL, TAG_LIST, token);
    }

    public void getCatTypeInfo(String storeId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) view, false, HostConst.GET_CAT_TYPE_INFO, TAG_CAT_TYPE, token);
    }

    /**
     * 添加商品
     */
    public void addStoreFromThird(String goodsId, List<ThirdGoodsDetail> data, String mCatId, String token) {
        // Builds one map for each row priced above zero that is not yet listed, meaning it has no
        // store record or a record with an empty sellPrice. For example, rows priced 12.349, 0 and
        // 5, where the third is already listed, send a single entry with sellPrice 12.34.
        httpMapObj.clear();
        List<Map<String, String>> list = new ArrayList<>();
        for (ThirdGoodsDetail bean : data) {
            if (bean.getPrice().compareTo(BigDecimal.ZERO) > 0 && (bean.getResStoreDistributionGoods() == null || TextUtils.isEmpty(bean.getResStoreDistributionGoods().getSellPrice()))) {
                Map<String, String> map1 = new HashMap<>();
                map1.put("goodsId", goodsId);
                map1.put("catId", mCatId);
                // ROUND_DOWN cuts to two decimals without rounding up, so 9.999 is sent as 9.99.
                map1.put("sellPrice", bean.getPrice().setScale(2, BigDecimal.ROUND_DOWN).toString()+"");
                // normId is sent only when the row has an id; the made-up row from loadSuccess
                // gets one only from an existing store record.
                if (!TextUtils.isEmpty(bean.getId())){
                    map1.put("normId", bean.getId());
                }
                list.add(map1);
            }
        }
        // All rows go under the key StoreDistributionGoodsVo, and the list is posted even when no
        // row qualifies and it is empty.
        httpMapObj.put("StoreDistributionGoodsVo", list);
        postHttpObj((Context) view, false, HostConst.GOODS_THIRD_ADD, TAG_ADD, token);
    }

    /**
     * 更改商品参数
     */
    public void updateStoreFromThird(String goodsId, List<ThirdGoodsDetail> data, String mCatId, String token) {
        // Unlike add, this sends every row priced above zero, listed or not. The id is taken from
        // the store record when the row has one, otherwise from the row itself.
        httpMapObj.clear();
        List<Map<String, String>> list = new ArrayList<>();
        for (ThirdGoodsDetail bean : data) {
            if (bean.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                Map<String, String> map1 = new HashMap<>();
                map1.put("goodsId", goodsId);
                map1.put("catId", mCatId);
                if (bean.getResStoreDistributionGoods() != null){
                    map1.put("id", bean.getResStoreDistributionGoods().getId() );
                }else {
                    map1.put("id", bean.getId());
                }
                map1.put("sellPrice", bean.getPrice().setScale(2, BigDecimal.ROUND_DOWN).toString()+"");
                if (!TextUtils.isEmpty(bean.getId())){
                    map1.put("normId", bean.getId());
                }
                list.add(map1);
            }
        }
        httpMapObj.put("StoreDistributionGoodsVo", list);
        // Posted under TAG_ADD, so the result reaches the view through AddResult just as an add
        // does.
        postHttpObj((Context) view, false, HostConst.GOODS_THIRD_EDIT, TAG_ADD, token);
    }

    /**
     * 返回catId
     */
    public String getCatId(List<ThirdGoodsDetail> mThirdList) {
        // Returns the catId of the first row already listed with a sellPrice, or null if there is
        // none; the order of mThirdList decides which row counts as first.
        for (ThirdGoodsDetail bean : mThirdList) {
            if (bean.getResStoreDistributionGoods() != null && !TextUtils.isEmpty(bean.getResStoreDistributionGoods().getSellPrice())){
                return bean.getResStoreDistributionGoods().getCatId();
            }
        }
        return null;
    }

    public boolean hasAddItem(List<ThirdGoodsDetail> mThirdList) {
        // Returns true as soon as one row is unlisted, the same test addStoreFromThird applies
        // apart from its price check; an empty list gives false.
        for (ThirdGoodsDetail bean : mThirdList) {
            if (bean.getResStoreDistributionGoods() == null || TextUtils.isEmpty(bean.getResStoreDistributionGoods().getSellPrice())){
                return true;
            }
        }
        return false;
    }
}
