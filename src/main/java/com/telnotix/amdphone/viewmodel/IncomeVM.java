/*
 * Loads a store's withdrawal data and can change its withdrawal setting, passing each result to
 * IncomeView. The data covers the bank card, the total cash, the withdrawal setting and the fees.
 * queryWithdrawSetting uses tag 4 and so fills the fee callback. setStoreWithdraw shares tag 3
 * with queryStoreWithdraw, so the reply to a save is parsed as a setting query. Requests mix GET
 * and POST, and getShopDetailData sends no user token.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BankCardInfo;
import com.telnotix.amdphone.bean.QueryPoundageInfo;
import com.telnotix.amdphone.bean.QueryStoreWithdrawSettingBean;
import com.telnotix.amdphone.bean.QueryStoreWithdrawSettingInfo;
import com.telnotix.amdphone.bean.ShopDetailBean;
import com.telnotix.amdphone.viewbase.IncomeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * class 提现信息VM
 */
public class IncomeVM extends BaseVM {
    private IncomeView incomeView;

    public IncomeVM(IncomeView incomeView) {
        this.incomeView = incomeView;
    }

    /**
     * 请求成功
     */
    @Override
    public void loadSuccess(String msg, int type) {
        Gson gson;
        gson = new Gson();
        switch (type) {
            case 1:
                //获取银行卡信息成功
                BankCardInfo cardInfo;
                cardInfo = gson.fromJson(msg, BankCardInfo.class);
                // Status 1 and the card data go to the view.
                incomeView.getBankCardInfoResult(1, cardInfo.data);
                break;
            case 2:
                //获取商户总现金成功
                ShopDetailBean shopDetailBean = gson.fromJson(msg, ShopDetailBean.class);
                incomeView.getStoreCashTotalResult(1, shopDetailBean.data);
                break;
            case 3:
                //查询商户提现设置信息成功
                QueryStoreWithdrawSettingInfo infoTX3 = gson.fromJson(msg, QueryStoreWithdrawSettingInfo.class);
                // When the reply has no data, the view gets no callback at all, whereas the
                // failure path sends null.
                if (infoTX3.data != null) {
                    // Only withdrawType reaches the view, not the rest of the setting.
                    incomeView.queryStoreWithdrawSettingResult(1, infoTX3.data.withdrawType);
                }
                break;
            case 4:
                //查询手续费成功
                QueryPoundageInfo poundageInfo = gson.fromJson(msg, QueryPoundageInfo.class);
                incomeView.queryPoundageResult(1, poundageInfo.data);
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void loadFailure(String msg, int type) {
        // Every failure passes status 2 and null, including a failed save routed through tag 3.
        switch (type) {
            case 1:
                //获取银行卡信息失败
                incomeView.getBankCardInfoResult(2, null);
                break;
            case 2:
                //获取商户总现金失败
                incomeView.getStoreCashTotalResult(2, null);
                break;
            case 3:
                //查询商户提现设置信息失败
                incomeView.queryStoreWithdrawSettingResult(2, null);
                break;
            case 4:
                //查询手续费失败
                incomeView.queryPoundageResult(2, null);
                break;
        }
    }

    /**
     * 查询手续费
     *
     * @param storeId
     * @param userToken
     */
    public void queryWithdrawSetting(String storeId, String userToken) {
        // Although named for the withdraw setting, this request goes through tag 4, so its reply
        // is parsed as QueryPoundageInfo for the fee callback.
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        super.getHttp((Context) incomeView, false, HostConst.queryWithdrawSetting, 4, userToken);
    }

    /**
     * 获取商户总现金
     *
     * @param storeId
     */
    public void getShopDetailData(String storeId) {
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        // A GET with no user token; tag 2 parses the reply as ShopDetailBean.
        super.getHttp((Context) incomeView, false, HostConst.SHOP_DETAIL, 2);
    }

    /**
     * 查询商户提现设置信息
     *
     * @param storeId
     * @param userToken
     */
    public void queryStoreWithdraw(String storeId, String userToken) {
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        super.postHttp((Context) incomeView, false, HostConst.queryStoreWithdrawSetting, 3, userToken);
    }

    /**
     * 设置商户提现信息
     *
     * @param type
     * @param shopId
     * @param userToken
     */
    public void setStoreWithdraw(String type, String shopId, String userToken) {
        // Uses the second shared map, httpMapObj, with postHttpObj, so storeWithdrawSetting can be
        // a nested object built from the chosen type. The storeId key takes the shopId argument.
        super.httpMapObj.clear();
        super.httpMapObj.put("storeId", shopId);
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(new QueryStoreWithdrawSettingBean(type));
        super.httpMapObj.put("storeWithdrawSetting", element);
        super.postHttpObj((Context) incomeView, false, HostConst.setStoreWithdrawSetting, 3, userToken);
    }


    /**
     * 获取银行卡信息
     *
     * @param storeId
     * @param userToken
     */
    public void getBankCardInfo(String storeId, String userToken) {
        super.httpMap.clear();
        super.httpMap.put("storeId", storeId);
        // A POST under tag 1, whose reply is parsed as BankCardInfo.
        super.postHttp((Context) incomeView, false, HostConst.GET_BANK_CARD_INFO, 1, userToken);
    }
}
