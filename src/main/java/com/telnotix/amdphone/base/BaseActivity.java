/*
 * Base for the app's activities. onCreate fixes the window to portrait with no title, lets the
 * subclass set its layout in initBinding, binds ButterKnife views, loads the app
 * SharedPreferences, wires the back button and then calls initData. It also offers getters and
 * setters over stored session values, dialog helpers that keep one dialog at a time, a reused
 * loading dialog, and shortcuts for starting activities. On destroy it cancels OkGo requests
 * tagged with the activity and unbinds its views.
 */
package com.telnotix.amdphone.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.BottomDialogListener;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.SPUtils;
import com.telnotix.amdphone.view.BottomDialogFragment;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadingDialog;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends FragmentActivity {

    public static final int RESULT_SUCCESS = 1, RESULT_ERROR = 2;

    public Context mContext;
    public Unbinder unbinder;
    public SharedPreferences sharedPreferences;
    /**
     * Created lazily by getInstanceLoadingDialog and reused by every showProgress call.
     */
    private LoadingDialog loadingDialog;
    private BottomDialogFragment bottomFragemnt;
    /**
     * Holds the dialog last shown by a show*Dialog method, so the next call can dismiss it before
     * adding a new one.
     */
    public DialogFragment newFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set. That is why this runs ahead
        // of super.onCreate and initBinding.
        doBeforeSetContentView();
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // initBinding has to set the content view here, because ButterKnife.bind on the next line
        // looks up views in that layout.
        initBinding();
        this.unbinder = ButterKnife.bind(this);
        // Assigned before leftBack and initData, so subclasses can read stored values from
        // initData.
        this.sharedPreferences = SPUtils.getSharedPreferences(getApplication());
        // Runs after initBinding, so titleLeft can already be found in the layout.
        leftBack();
        initData();
    }

    /**
     * 绑定xml
     */
    public abstract void initBinding();

    public abstract void initData();

    /**
     * 左上角返回按钮
     */
    public void leftBack() {
        // If the layout has no titleLeft view, or it is not an ImageView, no listener is set. Any
        // exception thrown here is swallowed.
        try {
            View left = findViewById(R.id.titleLeft);
            if (left instanceof ImageView) {
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each getter returns an empty string when its key was never stored. getUserId_2 reads the key
     * loginUserId.
     */
    public String getStoreId() {
        return sharedPreferences.getString("storeId", "");
    }

    public String getSupplierId() {
        return sharedPreferences.getString("supplierId", "");
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public String getLiveToken() {
        return sharedPreferences.getString("liveToken", "");
    }

    public String getOnlinePosSn() {
        return sharedPreferences.getString("onlinePosSn", "");
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getUserId_2() {
        return sharedPreferences.getString("loginUserId", "");
    }

    public String getStoreName() {
        return sharedPreferences.getString("storeName", "");
    }

    public String getEmployee() {
        return sharedPreferences.getString("employee", "");
    }

    /**
     * The setters use apply(), which writes to disk in the background, while later reads from the
     * same SharedPreferences see the new value at once.
     */
    public void setEmployee(String employee) {
        sharedPreferences.edit().putString("employee", employee).apply();
    }

    public void setLiveLoginName(String liveLoginName) {
        sharedPreferences.edit().putString("liveLoginName", liveLoginName).apply();
    }

    public String getLiveLoginName() {
        return sharedPreferences.getString("liveLoginName", "");
    }

    public String getSupplierType() {
        return sharedPreferences.getString("supplierType", "");
    }

    /**
     * Writes the same liveToken key that getLiveToken reads.
     */
    public void setLiveToke(String token) {
        sharedPreferences.edit().putString("liveToken", token).apply();
    }

    public void setStoreInfo(String json) {
        sharedPreferences.edit().putString("storeInfo", json).apply();
    }

    public String getStoreInfo() {
        return sharedPreferences.getString("storeInfo", "");
    }

    public String getCouponListJson() {
        return sharedPreferences.getString("couponBeanListJson", "");
    }

    public void setCouponListJson(String json) {
        sharedPreferences.edit().putString("couponBeanListJson", json).apply();
    }

    public String getCouponInfo() {
        return sharedPreferences.getString("couponInfo", "");
    }

    public void setCouponInfo(String json) {
        sharedPreferences.edit().putString("couponInfo", json).apply();
    }

    /**
     * 显示系统提示弹框
     *
     * @param message 提示内容
     */
    public void showDefault1BtnDialog(String message) {
        // Dismissing the previous dialog first keeps dialogs from stacking. The other show*Dialog
        // methods repeat this sequence.
        if (newFragment != null) {
            newFragment.dismiss();
        }
        // Nothing is added once the activity is finishing. commitAllowingStateLoss lets the add go
        // through even after state was saved, but then the dialog is not restored with that state.
        if (!isFinishing()) {
            newFragment = DialogFragment.newDefault1BtnInstance(message);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(newFragment, "dialog");
            ft.commitAllowingStateLoss();
        }
    }

    public void showToast(String message) {
        CommonUtils.showToast(this, message);
    }

    /**
     * 一个按钮的dialog
     *
     * @param title               标题
     * @param message             内容
     * @param bottomBtnName       按钮名称
     * @param positiveBtnListener 确定按钮点击事件
     */
    public void show1BtnDialog(String title, String message, String bottomBtnName, DialogFragment.DialogClickListener positiveBtnListener) {
        if (newFragment != null) {
            newFragment.dismiss();
        }
        if (!isFinishing()) {
            newFragment = DialogFragment.new1BtnInstance(title, message, bottomBtnName, positiveBtnListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(newFragment, "dialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示两个按钮的dialog
     *
     * @param title         标题
     * @param message       提示内容
     * @param leftBtnName   左边按钮名称
     * @param rightBtnName  右边按钮名称
     * @param leftListener  左边按钮点击事件
     * @param rightListener 右边按钮点击事件
     */
    public void show2BtnDialog(String title, String message, String leftBtnName, String rightBtnName, DialogFragment.DialogClickListener leftListener, DialogFragment.DialogClickListener rightListener) {
        if (newFragment != null) {
            newFragment.dismiss();
        }
        if (!isFinishing()) {
            newFragment = DialogFragment.new2BtnInstance(title, message, leftBtnName, rightBtnName, leftListener, rightListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(newFragment, "dialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示两个按钮的系统提示弹框
     *
     * @param message 提示内容
     */
    public void showDefault2BtnDialog(String message, DialogFragment.DialogClickListener listener) {
        if (newFragment != null) {
            newFragment.dismiss();
        }
        if (!isFinishing()) {
            newFragment = DialogFragment.newDefault2BtnInstance(message, listener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(newFragment, "dialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Creates one LoadingDialog on first use and returns that same instance afterwards.
     */
    private final LoadingDialog getInstanceLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        return loadingDialog;
    }

    public void showProgress(final String msg) {
        // Posting to the UI thread lets showProgress be called from any thread. The current dialog
        // is dismissed before the new one is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                if (!isFinishing()) {
                    getInstanceLoadingDialog().show(BaseActivity.this, msg, true, false, false);
                }
            }
        });
    }

    /**
     * Creates the dialog if needed and then dismisses it, so it can be called before any
     * showProgress.
     */
    public void dismissDialog() {
        getInstanceLoadingDialog().dismiss();
    }

    /**
     * When isFinsh is true, this activity finishes right after the new one is started.
     */
    public void startActivity(Class<?> pClass, boolean isFinsh) {
        Intent i = new Intent(BaseActivity.this, pClass);
        startActivity(i);
        if (isFinsh) {
            finish();
        }
    }

    /**
     * @param pClass
     * @param parameter
     * @param isFinsh
     * @功能描述 带附加参数的intent,携带的intent内容只含有一个String数据
     */
    public void startActivity(Class<?> pClass, String parameter, boolean isFinsh) {
        Intent i = new Intent(BaseActivity.this, pClass);
        // The single String travels under the extra key "intent", and the target activity reads it
        // back with that key.
        i.putExtra("intent", parameter);
        startActivity(i);
        if (isFinsh) {
            finish();
        }
    }

    /**
     * @param cls
     * @param bundle
     * @param requestCode
     * @功能描述 startActivityForResult启动方式
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // A null bundle starts the activity with no extras.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 窗口设置
     * initBinding之前调用
     */
    private void doBeforeSetContentView() {
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        // Guards the case where onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Like the dialog helpers above, this dismisses the previous bottom dialog first. Unlike them,
     * it uses show(), which commits without allowing state loss.
     */
    public void showBottom2BtnDialog(String title, String okTxt, String cancelTxt, boolean canCelable, BottomDialogListener listener) {
        if (bottomFragemnt != null) {
            bottomFragemnt.dismiss();
        }
        if (!isFinishing()) {
            bottomFragemnt = BottomDialogFragment.newInstance(okTxt, cancelTxt, title, canCelable, listener);
            bottomFragemnt.show(getSupportFragmentManager(), "bottomDialog");
        }
    }

}
