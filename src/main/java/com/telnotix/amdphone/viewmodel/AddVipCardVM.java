/*
 * Posts a new VIP card level with request code 1, then reports 1 to addVipCardResult on success
 * and 2 on any failure, whatever its code.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.viewbase.AddVipCardView;

public class AddVipCardVM extends BaseVM {

    private AddVipCardView cardView;

    public AddVipCardVM(AddVipCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                cardView.addVipCardResult(1);
                break;
        }

    }

    @Override
    public void loadFailure(String result, int status) {
        cardView.addVipCardResult(2);
    }

    public void addVipCard(String cardImage, String cardLevelName, String discountRate, String rechargeAmount, String transactionAmount, String token) {
        // Clearing the shared map first keeps keys from an earlier request out of this one.
        httpMap.clear();
        httpMap.put("cardImage", cardImage);
        httpMap.put("cardLevelName", cardLevelName);
        httpMap.put("discountRate", discountRate);
        // Putting cardLevelName a second time replaces the same key, so the map still holds a
        // single value for it.
        httpMap.put("cardLevelName", cardLevelName);
        httpMap.put("rechargeAmount", rechargeAmount);
        httpMap.put("transactionAmount", transactionAmount);
        postHttp((Context) cardView, false, HostConst.ADD_VIP_CARD, 1, token);
    }

    public void checkVipCard() {

    }
}
