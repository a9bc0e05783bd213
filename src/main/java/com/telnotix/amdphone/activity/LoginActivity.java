/*
 * Runs the login screen. It fills in the saved username, password and "remember" state, and asks
 * for runtime permissions. When login is pressed it checks that both fields are non-empty, then
 * sends them through LoginVM. On success, loginResult stores the session fields in shared
 * preferences, clears the push alias flag and opens HomeActivity. mIsCheck mirrors the "remember"
 * control and the "loginSelector" preference.
 */
package com.telnotix.amdphone.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.LoginBean;
import com.telnotix.amdphone.databinding.LoginActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.LoginView;
import com.telnotix.amdphone.viewmodel.LoginVM;

public class LoginActivity extends BaseActivity implements LoginView {
    private LoginVM mLoginVM;
    private LoginActivityBinding mBinding;
    private String mUsername;
    private String mPassword;
    private boolean mIsCheck;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.login_activity);
    }

    @Override
    public void initData() {
        mLoginVM = new LoginVM(this, sharedPreferences);
        mUsername = sharedPreferences.getString("username", "");
        mPassword = sharedPreferences.getString("password", "");
        // The remember state defaults to off when no preference is stored.
        mIsCheck = sharedPreferences.getBoolean("loginSelector", false);
        if (!CommonUtils.isStrEmpty(mUsername))
            mBinding.edtUserLogin.setText(mUsername);
        if (!CommonUtils.isStrEmpty(mPassword))
            mBinding.edtPasswordLogin.setText(mPassword);
        mBinding.radiobtnLoginSelector.setChecked(mIsCheck);
        applyPermission();
    }

    /**
     * These are all requested together in one permission request.
     */
    String[] allPermissions={ Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
    };
    public void applyPermission() {

        // Runtime permissions exist only from API 23 (M); on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查当前app是否已经获取了所有的权限
            //任意一个没有获取则返回值为 true
            boolean needApply = false;
            // The loop does not stop early: needApply becomes true if any single permission is
            // missing, and then all four are requested together.
            for (int i = 0; i < allPermissions.length; i++) {
                int checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                        allPermissions[i]);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    needApply = true;
                }
            }
            if (needApply) {
                //如果有没有被允许的权限
                //则申请权限
                ActivityCompat.requestPermissions(LoginActivity.this, allPermissions, 1);
            }
        }
    }

    @OnClick({R.id.btn_login_ok, R.id.radiobtn_login_selector, R.id.txt_user_cooker, R.id.txt_user_interface})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_ok:
                // Fields are read when the button is pressed, so edits override the values filled
                // in from preferences.
                mUsername = mBinding.edtUserLogin.getText().toString();
                mPassword = mBinding.edtPasswordLogin.getText().toString();
                if (formatLoginData()) {
                    showProgress(null);
                    mLoginVM.login(mUsername, mPassword);
                }
                break;
            case R.id.radiobtn_login_selector:
                // Flips the stored flag and the control together, then saves right away, so the
                // choice is kept even if login later fails.
                if (mIsCheck) {
                    mBinding.radiobtnLoginSelector.setChecked(false);
                    mIsCheck = false;
                } else {
                    mBinding.radiobtnLoginSelector.setChecked(true);
                    mIsCheck = true;
                }
                sharedPreferences.edit().putBoolean("loginSelector", mIsCheck).commit();
                break;
            case R.id.txt_user_cooker:
                // Opens the privacy policy page in the in-app web screen.
                ActivityWeb.launch(this, "隐私政策", "http://mall.vendor.example/message2/3/2?isContinue=true");
                break;
            case R.id.txt_user_interface:
                // Opens the user service agreement page in the in-app web screen.
                ActivityWeb.launch(this, "用户服务协议", "http://mall.vendor.example/message/3/2?isContinue=true");
                break;
        }
    }


    private boolean formatLoginData() {
        boolean isValid;
        // Returns false and shows a toast if either field is empty; the caller shows progress and
        // logs in only on true.
        if (CommonUtils.isStrEmpty(mUsername) || CommonUtils.isStrEmpty(mPassword)) {
            isValid = false;
            CommonUtils.showToast(this, "账号或密码不能为空");
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        dismissDialog();
        // Success is decided by comparing the server's message with the success text; any other
        // message is shown as a toast.
        if ("成功".equalsIgnoreCase(loginBean.getMsg())) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("merchantType", loginBean.data.merchantType);
            edit.putString("storeId", loginBean.data.storeId);
            edit.putString("loginUserId", loginBean.data.userId);
            edit.putString("supplierId", loginBean.data.supplierId);
            edit.putString("refundPwd", loginBean.data.refundPwd);
            edit.putString("token", loginBean.data.token);
            edit.putString("supplierId", loginBean.data.supplierId);
            edit.putString("supplierType", loginBean.data.supplierType);
            edit.putString("storeName", loginBean.data.storeName);
            edit.putString("onlinePosSn", loginBean.data.onlinePosSn);
            edit.putString("username", loginBean.data.username);
            edit.putBoolean("loginSuccess", true);
            // Resetting this makes HomeActivity register the push alias for the newly logged-in
            // store.
            edit.putBoolean("setAliasResult", false);
            if (mBinding.radiobtnLoginSelector.isChecked()) {
                // The later put for the same key replaces the server username with the one that
                // was typed.
                edit.putString("username", mUsername);
                edit.putString("password", mPassword);

            } else {
                // Without "remember", the password is removed, so the next start fills in only the
                // username.
                edit.remove("password");
            }
            edit.putBoolean("loginSelector", mIsCheck);
            // commit writes synchronously, so HomeActivity reads the new token and store ID when
            // it starts.
            edit.commit();
            startActivity(HomeActivity.class, true);
        } else
            CommonUtils.showToast(this, loginBean.getMsg());
    }

    @Override
    public void loginError() {
        // Only the progress dialog is closed; the entered fields remain for another attempt.
        dismissDialog();
    }
}
