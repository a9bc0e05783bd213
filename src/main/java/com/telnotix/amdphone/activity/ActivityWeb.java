/*
 * Opens a full-screen web view on the page given to launch, with an optional title text. The title
 * and the address travel as the K1 and K2 intent extras and are read in onCreate, not in initData.
 */
package com.telnotix.amdphone.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.databinding.ActivityWebBinding;

/**
 * 通过webview加载网页
 */
public class ActivityWeb extends BaseActivity {

    private String url;
    private String title;

    private ActivityWebBinding mBinding;

    public static void launch(Context cnt, String title, String url) {
        Intent intent = new Intent(cnt, ActivityWeb.class);
        intent.putExtra("K1", title);
        intent.putExtra("K2", url);
        cnt.startActivity(intent);
    }

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mBinding is used right after this call, so the binding has to be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        title = this.getIntent().getStringExtra("K1");
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleLayout.title.setText(title);
        }
        url = this.getIntent().getStringExtra("K2");

        // An address without an http or https scheme is treated as relative to HostConst.Host, so
        // "page/a.html" becomes HostConst.Host + "page/a.html". A missing K2 extra leaves url null
        // at this point.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = HostConst.Host + url;
        }

        WebSettings webSetting = mBinding.web.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        if (!TextUtils.isEmpty(url)) {
            mBinding.web.loadUrl(url);
        }
    }

    @Override
    public void initData() {

    }

}
