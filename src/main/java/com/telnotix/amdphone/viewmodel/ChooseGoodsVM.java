/*
 * Prepares the goods list shown in the choose-goods screen from local database rows and refreshes
 * the remote goods data. getGoodsAndTypesList builds a flat list in which a category header item
 * comes before each run of goods, marking goods already chosen. setGoodsList swaps the adapter
 * contents when the category changes. upDateAllGoods fetches goods with a GET request whose parsed
 * data goes to the view through getGoodsResult.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnotix.amdphone.adapter.GoodsAdapter;
import com.telnotix.amdphone.adapter.GoodsMenuAdapter;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.GoodsAllBean;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.greendao.dao.GoodsAllDetailDao;
import com.telnotix.amdphone.viewbase.ChooseGoodsView;
import com.google.gson.Gson;

import java.util.List;

public class ChooseGoodsVM extends BaseVM {
    private ChooseGoodsView chooseGoodsView;
    /**
     * Adapter that both list builders write into via setNewData. The menu adapter taken by the
     * constructor is not kept.
     */
    private GoodsAdapter goodsAdapter;

    public ChooseGoodsVM(ChooseGoodsView chooseGoodsView, GoodsAdapter goodsAdapter, GoodsMenuAdapter goodsMenuAdapter) {
        this.chooseGoodsView = chooseGoodsView;
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:

                GoodsAllBean goodsAllRespBean = new Gson().fromJson(result, GoodsAllBean.class);
                GoodsAllBean.DataBean dataBeen = goodsAllRespBean.getData();
                // Status 1 with the parsed data object. loadFailure reports 2 with null for every
                // tag.
                chooseGoodsView.getGoodsResult(1, dataBeen);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int method) {
        chooseGoodsView.getGoodsResult(2, null);
    }

    /**
     * 获取全部商品分类列表
     */
    public void getGoodsAndTypesList(String type, List<GoodsAllDetailBean> goodsBeanForPOSList) {
        Log.e("getGoodsAndTypesList", "getGoodsAndTypesListgetGoodsAndTypesList");
        // The "已选商品" label shows the caller's chosen list as given, skipping the database read.
        if (type != null && type.equals("已选商品")) {
            goodsAdapter.setNewData(goodsBeanForPOSList);
            return;
        }
        List<GoodsAllDetailBean> goodsAllRespBeenList = GoodsAllDetailDao.getInstance().queryGoodsByCatName();
        String catNameTemp = "";
        // The list grows while it is walked. When the category name changes at index i, a header
        // is inserted at i, the current item shifts to i+1, and the next pass meets it again with
        // a matching name, so it gets no second header. For example, items A(X), B(X), C(Y) become
        // [header X, A, B, header Y, C].
        for (int i = 0; i < goodsAllRespBeenList.size(); i++) {
            GoodsAllDetailBean bean = goodsAllRespBeenList.get(i);
            // Resets the quantity on every database item, including one visited twice after a
            // header insert.
            bean.setNum(0);
            Log.e("getGoodsAndTypesList", "bean.beanList.size() i:" + i + " bean.getCatName() " + TextUtils.isEmpty(bean.getCatName()));
            if (!catNameTemp.equals(bean.getCatName())) {
                catNameTemp = bean.getCatName();
                GoodsAllDetailBean detailBean = new GoodsAllDetailBean(true, catNameTemp);
                detailBean.setCatName(catNameTemp);
                goodsAllRespBeenList.add(i, detailBean);
            }
            // Marks an item as selected when any chosen goods entry has the same goodsId. A linear
            // scan is done for each item.
            for (GoodsAllDetailBean goods : goodsBeanForPOSList) {
                if (bean.getGoodsId().equals(goods.getGoodsId())) {
                    bean.setSelect(true);

                }
            }
        }
        Log.e("getGoodsAndTypesList", "bean.beanList.size()2:" + goodsAllRespBeenList.size());
        goodsAdapter.setNewData(goodsAllRespBeenList);

    }

    /**
     * 切换商品分类
     */
    public void setGoodsList(String catName, List<GoodsAllDetailBean> goodsBeanForPOSList) {
        List<GoodsAllDetailBean> goodsAllRespBeenList;
        // "全部商品" loads every row; any other name, including "已选商品", loads by category name.
        if ("全部商品".equals(catName)) {
            goodsAllRespBeenList = GoodsAllDetailDao.getInstance().queryAllData();
        } else {
            goodsAllRespBeenList = GoodsAllDetailDao.getInstance().queryGoodsByCatName(catName);
        }
        List<GoodsAllDetailBean> goodsBeen = goodsBeanForPOSList;
        // For "已选商品", the queried rows are dropped and the caller's chosen list is shown
        // unchanged.
        if (!"已选商品".equals(catName)) {
            if (goodsBeanForPOSList != null && goodsAllRespBeenList != null) {
                for (GoodsAllDetailBean goods : goodsBeanForPOSList) {
                    for (GoodsAllDetailBean bean2 : goodsAllRespBeenList) {
                        if (bean2.getGoodsId().equals(goods.getGoodsId())) {
                            bean2.setSelect(true);
                        }
                    }
                }
            }
            goodsBeen = goodsAllRespBeenList;
        }
        goodsAdapter.setNewData(goodsBeen);
    }

    public void upDateAllGoods(String storeId, String goodsCode) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        httpMap.put("goodsCode", goodsCode);
        // Uses GET rather than POST, with tag 1 so that loadSuccess parses a GoodsAllBean.
        getHttp((Context) chooseGoodsView, false, HostConst.goodsData, 1);
    }

}
