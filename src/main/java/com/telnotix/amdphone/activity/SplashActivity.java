/*
 * Launch router: it reads the stored "loginSuccess" flag and replaces itself with the home screen
 * when it is true or the login screen otherwise; a missing flag defaults to false, so a first
 * launch goes to login.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.SplashActivityBinding;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {

    private SplashActivityBinding mBinding;
    private boolean mLoginSuccess;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.splash_activity);
    }

    @Override
    public void initData() {
        mLoginSuccess=sharedPreferences.getBoolean("loginSuccess", false);
        if(mLoginSuccess){
            startActivity(HomeActivity.class,true);
        }else{
            startActivity(LoginActivity.class,true);
        }
    }
}
