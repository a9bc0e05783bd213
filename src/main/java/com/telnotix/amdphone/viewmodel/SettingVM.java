/*
 * Logs the user out with a GET request that carries only the token. It reports the parsed reply to
 * the settings view, or reports an error on failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.LogOutBean;
import com.telnotix.amdphone.viewbase.SettingView;
import com.google.gson.Gson;

public class SettingVM extends BaseVM {
    private SettingView settingView;
    private Context context;
    /**
     * A separate Context is taken here, so unlike the other view models this view need not itself
     * be a Context.
     */
    public SettingVM(SettingView settingView, Context context){
        this.settingView =settingView;
        this.context = context;
    }
    @Override
    public void loadSuccess(String result, int type) {
        switch (type){
            case 1:
                Gson gson = new Gson();
                LogOutBean logOutBean = gson.fromJson(result, LogOutBean.class);
                settingView.successResult(logOutBean);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {
        // Any failure, whatever its type, calls errorResult.
        settingView.errorResult();
    }

    public void logOut(String token){
        // Clearing the shared map ensures the logout request carries no parameters left by an
        // earlier call.
        httpMap.clear();
        getHttp(context,false, HostConst.LOGOUT,1,token);
    }

}
