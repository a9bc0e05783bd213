/*
 * Posts a new coupon as a JSON body and reports the outcome to the view. Success with request code
 * 1 calls insertCouponResult(1); any failure, whatever its code, calls insertCouponResult(2).
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.AddCouponRequestBean;
import com.telnotix.amdphone.viewbase.AddCouponView;
import com.google.gson.Gson;

public class AddCouponVM extends BaseVM {

    private AddCouponView addCouponView;

    public AddCouponVM(AddCouponView addCouponView) {
        this.addCouponView = addCouponView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addCouponView.insertCouponResult(1);
                break;
        }

    }

    @Override
    public void loadFailure(String result, int status) {
        addCouponView.insertCouponResult(2);
    }

    public void insertCoupon(AddCouponRequestBean requestData, String token) {
        Gson gson = new Gson();
        // The whole request bean is sent as a Gson JSON string argument, and httpMap is not
        // cleared here.
        postHttp((Context) addCouponView, false, HostConst.INSERT_COUPON, 1, token, gson.toJson(requestData));
    }

}
