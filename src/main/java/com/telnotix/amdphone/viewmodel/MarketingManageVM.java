/*
 * Handles two requests for the live-streaming feature: fetching the live room info with a login
 * key (tag 1), and posting a staff login of type 8 (tag 2). Both callbacks route by tag. Room info
 * is reported with status 1 and the parsed object, or with status 2 and null. Login yields either
 * the staff number, password and token, or a login error.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.LiveLoginInfo;
import com.telnotix.amdphone.bean.LiveRoomInfo;
import com.telnotix.amdphone.viewbase.MarketingManageView;
import com.google.gson.Gson;

public class MarketingManageVM extends BaseVM {
    private MarketingManageView marketingManageView;

    public MarketingManageVM(MarketingManageView view) {
        this.marketingManageView = view;
    }


    @Override
    public void loadSuccess(String result, int tag_interface) {
        Gson gson = new Gson();
        switch (tag_interface) {
            case 1:
                LiveRoomInfo liveRoomInfo = gson.fromJson(result, LiveRoomInfo.class);
                marketingManageView.getLiveRoomInfoResult(1, liveRoomInfo);
                break;
            case 2:
                LiveLoginInfo liveLoginInfo = new Gson().fromJson(result, LiveLoginInfo.class);
                // The staff number, password and login token all come from nested fields of the
                // reply, so a missing level throws a NullPointerException.
                marketingManageView.loginSuccess(liveLoginInfo.data.staffManage.number, liveLoginInfo.data.staffManage.password, liveLoginInfo.data.loginToken);
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        switch (tag_interface) {
            case 1:
                marketingManageView.getLiveRoomInfoResult(2, null);
                break;
            case 2:
                marketingManageView.loginError();
                break;
        }
    }

    /**
     * 播流
     */
    public void pushStreamInfo(String loginKey) {
        // The login key is passed as an extra argument instead of being put into httpMap.
        getHttp((Context) marketingManageView, false, HostConst.GET_LIVE_ROOM_INFO, 1, loginKey);
    }

    /**
     * 营业员登录
     */
    public void singleLogin(String userName,String password,String storeId,String suppilerId,String posSn) {
        httpMap.clear();
        httpMap.put("supplierId", suppilerId);
        // This endpoint takes the user name under the key number, unlike the staff login in
        // ManageVM, which uses userName.
        httpMap.put("number", userName);
        httpMap.put("password", password);
        httpMap.put("storeId", storeId);
        httpMap.put("posSn", posSn);
        httpMap.put("type", "8");
        postHttp((Context) marketingManageView, false, HostConst.live_login, 2);
    }
}
