/*
 * Drives the login screen: login sends the user name, password and a fixed mobile flag through
 * getHttp with tag 1, and upJPushId posts the push registration ID with ids read from the
 * preferences under tag 2. Replies return through loadSuccess and loadFailure, which switch on
 * that tag, and only tag 1 reaches the view, either as a parsed LoginBean or as a login error.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.LoginBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.LoginView;
import com.google.gson.Gson;

public class LoginVM extends BaseVM {
    /**
     * Also cast to Context for every request and for reading the device serial, so the view object
     * must be a Context or those casts throw ClassCastException.
     */
    LoginView loginView;
    private SharedPreferences sharedPreferences;

    public LoginVM(LoginView loginView, SharedPreferences sharedPreferences) {
        this.loginView = loginView;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void loadSuccess(String result, int tag_interface) {
        switch (tag_interface) {
            case 1:
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                loginView.loginResult(loginBean);
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        // Only a failure of the login request (tag 1) is reported to the view as a login error.
        if (tag_interface == 1) {
            loginView.loginError();
        }
    }

    /*登录*/
    public void login(String name, String password) {
        httpMap.clear();
        httpMap.put("username", name);
        httpMap.put("password", password);
        httpMap.put("isMobile", "1");
        getHttp((Context) loginView, false, HostConst.LOGIN, 1);
    }

    /*上传极光推送ID*/
    public void upJPushId(String registrationID, String ip) {
        httpMap.clear();
        httpMap.put("imei", CommonUtils.getSystemSn((Context) loginView));
        httpMap.put("registrationID", registrationID);
        httpMap.put("version", "1.0");
        httpMap.put("ipAddress", ip);
        // Both ids read from the preferences fall back to an empty string when absent, so an
        // upload made before they are stored sends blanks.
        httpMap.put("loginUserId", sharedPreferences.getString("loginUserId", ""));
        httpMap.put("storeId", sharedPreferences.getString("storeId", ""));
        postHttp((Context) loginView, false, HostConst.JPUSH, 2);
    }
}
