/*
 * Backs the management screen with five requests, each sent with a tag that loadSuccess switches
 * on: category list (1), banner (2), staff login (3), shop detail (4) and a full goods refresh
 * (5). Replies for tags 1 to 3 are parsed with Gson and handed to the view, while the shop detail
 * is passed on as raw text. The goods refresh parses the reply and rewrites the local goods table
 * on a worker thread, then shows a toast and saves the category names to the preferences on the
 * main thread. Failures reach the view only when the error text names a missing user or a wrong
 * password.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BannerInfo;
import com.telnotix.amdphone.bean.CatTypeBean;
import com.telnotix.amdphone.bean.EmployeeBean;
import com.telnotix.amdphone.bean.GoodsAllBean;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.bean.HasCatGoodsInfoBean;
import com.telnotix.amdphone.bean.NoCatGoodsInfoBean;
import com.telnotix.amdphone.greendao.dao.GoodsAllDetailDao;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.ManageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ManageVM extends BaseVM {
    private ManageView manageView;
    private Context context;
    private SharedPreferences sharedPreferences;

    public ManageVM(Context context, ManageView base, SharedPreferences sp) {
        manageView = base;
        this.context = context;
        sharedPreferences = sp;
    }

    @Override
    public void loadSuccess(final String result, int tag_interface) {
        switch (tag_interface) {
            //获取商品分类列表
            case 1:
                Gson gson = new Gson();
                CatTypeBean catTypeBean = gson.fromJson(result, CatTypeBean.class);
                manageView.successResult(catTypeBean);
                break;
            case 2:
                BannerInfo bannerInfo = new Gson().fromJson(result, BannerInfo.class);
                manageView.bannerSuccessResult(bannerInfo);
                break;
            case 3:
                EmployeeBean employeeBean = new Gson().fromJson(result, EmployeeBean.class);
                // Only the first employee record in the reply is used, and the view gets just its
                // id and name.
                EmployeeBean.DataBean dataBean = employeeBean.getData().get(0);
                manageView.loginSuccess(dataBean.getId(), dataBean.getName());
                break;
            case 4:
                // Passed on with status 1 as the unparsed reply text, so parsing is left to the
                // view.
                manageView.getShopDetailDataResult(1, result);
                break;
            case 5:
                // Parsing and the database writes run off the main thread, and this branch never
                // calls the view.
                CommonUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        GoodsAllBean goodsAllBean = new Gson().fromJson(result, GoodsAllBean.class);
                        GoodsAllBean.DataBean data = goodsAllBean.getData();
                        List<HasCatGoodsInfoBean> hasCatGoodsInfos = data.getHasCatGoodsInfos();
                        // The whole table is cleared once the reply has parsed, so a reply without
                        // data leaves the stored goods as they were.
                        GoodsAllDetailDao.getInstance().deleteAllData();
                        if (hasCatGoodsInfos == null) hasCatGoodsInfos = new ArrayList<>();
                        final int size = hasCatGoodsInfos.size();
                        StringBuffer catNameList = new StringBuffer();
                        // Counts down from the number of categories, once per successful insert,
                        // so 0 means every category list was stored; e.g. 3 categories with 2
                        // successful inserts leave 1, and the failure toast is shown. The
                        // uncategorised goods below are not counted.
                        int errorNum = size;
                        for (HasCatGoodsInfoBean hasCatGoodsInfoBean : hasCatGoodsInfos) {
                            boolean inserted = GoodsAllDetailDao.getInstance().insertOrReplaceMultiData(
                                    hasCatGoodsInfoBean.getHasCatGoodsBeanForPOSList());
                            if (inserted) errorNum--;
                            // Only categories that received goods get their name into the list,
                            // each followed by a comma; e.g. two filled categories A and B give
                            // "A,B,".
                            if (hasCatGoodsInfoBean.getHasCatGoodsBeanForPOSList().size() > 0) catNameList.append(hasCatGoodsInfoBean.getCatName() + ",");
                        }
                        NoCatGoodsInfoBean noCatGoodsInfos = data.getNoCatGoodsInfos();
                        if (noCatGoodsInfos != null) {
                            List<GoodsAllDetailBean> goodsBeanForPOSList = noCatGoodsInfos.getGoodsBeanForPOSList();
                            if (goodsBeanForPOSList == null) goodsBeanForPOSList = new ArrayList<>();
                            // Goods without a category are stored as well, but the result of this
                            // insert is ignored.
                            GoodsAllDetailDao.getInstance().insertOrReplaceMultiData(goodsBeanForPOSList);
                        }
                        // A fixed entry is always appended last, so the saved list is never empty,
                        // even when there are no categories.
                        catNameList.append("全部商品,");
                        // Copied into a final local because the anonymous Runnable can only
                        // capture effectively final variables.
                        final int finalErrorNum = errorNum;
                        // The toast and the preference write are posted to the main thread after
                        // all inserts have finished.
                        CommonUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finalErrorNum == 0) {
                                    Toast.makeText(context, "商品数据更新成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "商品数据更新失败", Toast.LENGTH_SHORT).show();
                                }
                                sharedPreferences.edit().putString("catNameList", catNameList.toString()).apply();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        // Any other failure, for any tag, is dropped without notifying the view.
        if (error.contains("用户不存在") || error.contains("密码错误")){
            manageView.noUser();
        }
    }

    /*获取店铺详情*/
    public void getShopDetailData(String storeId) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        getHttp(context, false, HostConst.SHOP_DETAIL, 4);
    }

    /*更新全部商品*/
    public void upDateAllGoods(String storeId) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        getHttp(context, false, HostConst.goodsData, 5);
    }

    /* 获取商品类型 */
    public void getCatList(String supplierID) {
        httpMap.clear();
        httpMap.put("supplierId", supplierID);
        getHttp(context, false, HostConst.SHOP_TYPE, 1);
    }

    public void getBannerData() {
        httpMap.clear();
        httpMap.put("platformType", "0");
        // The platform type and ad space id are fixed, so this request takes no arguments.
        httpMap.put("busAdSpaceInfoIds", "6");
        getHttp(context, false, HostConst.BANNER, 2);
    }

    /**
     * 营业员登录
     */
    public void singleLogin(String userName,String password,String storeId,String suppilerId,String posSn) {
        httpMap.clear();
        httpMap.put("supplierId", suppilerId);
        httpMap.put("userName", userName);
        httpMap.put("password", password);
        httpMap.put("storeId", storeId);
        httpMap.put("posSn", posSn);
        // Staff login goes through postHttp rather than getHttp, and its reply is handled as tag
        // 3.
        postHttp(context, false, HostConst.employeeLogin, 3);
    }
}
