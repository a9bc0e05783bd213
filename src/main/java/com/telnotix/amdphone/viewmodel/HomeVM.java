/*
 * Reports the device and its push registration id to the server, then hands the parsed
 * UpPhoneInfo, or a failure, to HomeView. The login user and store ids come from the
 * SharedPreferences passed in. The view is cast to Context both for the request and for reading
 * the device serial.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.UpPhoneInfo;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.HomeView;
import com.google.gson.Gson;

/**
 * class 主页VM
 */
public class HomeVM extends BaseVM {
    private HomeView homeView;
    private SharedPreferences sharedPreferences;
    private Context context;

    public HomeVM(Context context, SharedPreferences sharedPreferences, HomeView homeView) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        this.homeView = homeView;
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
                //json解析
                UpPhoneInfo upPhoneInfo = gson.fromJson(msg, UpPhoneInfo.class);
                // The whole parsed UpPhoneInfo goes to the view, not just a data field.
                homeView.upPhoneInfoResult(1, upPhoneInfo);
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void loadFailure(String msg, int type) {
        switch (type) {
            case 1:
                //上传手机信息失败
                homeView.upPhoneInfoResult(2, null);
                break;
        }
    }

    /**
     * 上传极光
     *
     * @param jPushId
     * @param s
     * @param appVersion
     */
    public void upJPushId(String jPushId, String s, String appVersion) {
        super.httpMap.clear();
        // The serial from CommonUtils.getSystemSn is sent under the key imei, beside the push
        // registration id.
        super.httpMap.put("imei", CommonUtils.getSystemSn((Context) homeView));
        super.httpMap.put("registrationID", jPushId);
        // version is fixed at "1.0", while appVersion carries the caller's value.
        super.httpMap.put("version", "1.0");
        super.httpMap.put("ipAddress", s);
        // Missing preference entries fall back to empty strings, so absent ids are sent as empty
        // values instead of stopping the request.
        super.httpMap.put("loginUserId", sharedPreferences.getString("loginUserId", ""));
        super.httpMap.put("storeId", sharedPreferences.getString("storeId", ""));
        super.httpMap.put("appVersion", appVersion);
        super.postHttp((Context) homeView, false, HostConst.JPUSH, 1);
    }
}
