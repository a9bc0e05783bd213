/*
 * Sends bind and delete bank card requests and turns their replies into view callbacks. Each
 * request carries a request code, 1 for bind and 2 for delete, and loadSuccess and loadFailure
 * choose the callback by that code, passing 1 on success and 2 on failure. The view is cast to
 * Context when posting, so whatever implements AddBankCardView must also be a Context.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BindBankCardRequestBean;
import com.telnotix.amdphone.viewbase.AddBankCardView;
import com.google.gson.Gson;

public class AddBankCardVM extends BaseVM {

    private AddBankCardView addBankCardView;

    public AddBankCardVM(AddBankCardView addBankCardView) {
        this.addBankCardView = addBankCardView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addBankCardView.addBankCardResult(1);
                break;
            case 2:
                addBankCardView.deleteBankCardResult(1);
                break;
        }

    }

    @Override
    public void loadFailure(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addBankCardView.addBankCardResult(2);
                break;
            case 2:
                addBankCardView.deleteBankCardResult(2);
                break;
        }
    }

    public void bindBankCard(BindBankCardRequestBean requestData, String storeId, String token) {
        // Clearing first keeps keys from an earlier request on the shared map out of this one; the
        // card goes in as a Gson JSON tree, which is why the object map and postHttpObj are used.
        httpMapObj.clear();
        httpMapObj.put("storeId", storeId);
        Gson gson = new Gson();
        httpMapObj.put("storeBankCard", gson.toJsonTree(requestData));
        postHttpObj((Context) addBankCardView, false, HostConst.BIND_BANK_CARD, 1, token);
    }

    public void deleteBankCard(String bankCard, String storeId, String token) {
        httpMap.clear();
        httpMap.put("bankCard", bankCard);
        httpMap.put("storeId", storeId);
        postHttp((Context) addBankCardView, false, HostConst.DELETE_BANK_CARD, 2, token);
    }

}
