/*
 * Loads a store's bank card info under request code 1 and deletes a card under code 2, both
 * through the shared httpMap, then calls the view. Success for code 1 parses BankCardInfo and
 * passes its data with status 1; failures pass status 2, with null data for the info call. The
 * view is cast to Context when posting, so whatever implements BankCardManageView must also be a
 * Context.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BankCardInfo;
import com.telnotix.amdphone.viewbase.BankCardManageView;
import com.google.gson.Gson;

public class BankCardManageVM extends BaseVM {

    private BankCardManageView bankCardManageView;

    public BankCardManageVM(BankCardManageView bankCardManageView) {
        this.bankCardManageView = bankCardManageView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        Gson gson = new Gson();
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                BankCardInfo bankCardInfo = gson.fromJson(result, BankCardInfo.class);
                bankCardManageView.getBankCardInfoResult(1, bankCardInfo.data);
                break;
            case 2:
                bankCardManageView.deleteBankCardResult(1);
                break;
        }

    }

    @Override
    public void loadFailure(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                bankCardManageView.getBankCardInfoResult(2, null);
                break;
            case 2:
                bankCardManageView.deleteBankCardResult(2);
                break;
        }

    }

    /**
     * Clears the shared map so only storeId is sent; the reply comes back under code 1.
     */
    public void getBankCardInfo(String storeId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) bankCardManageView, false, HostConst.GET_BANK_CARD_INFO, 1, token);
    }

    /**
     * Clearing first keeps keys from an earlier request out of this one; the reply comes back
     * under code 2.
     */
    public void deleteBankCard(String bankCard, String storeId, String token) {
        httpMap.clear();
        httpMap.put("bankCard", bankCard);
        httpMap.put("storeId", storeId);
        postHttp((Context) bankCardManageView, false, HostConst.DELETE_BANK_CARD, 2, token);
    }
}
