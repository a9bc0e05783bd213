/*
 * Runs the settings screen: it shows the saved username and the app version, and opens message
 * settings, password change and two in-app web pages. Switching account first asks for
 * confirmation in a bottom dialog. It then shows progress and calls SettingVM.logOut with the
 * stored token, and successResult or errorResult closes the progress dialog. A "true" result marks
 * the login as ended, clears the employee credentials and opens LoginActivity.
 */
package com.telnotix.amdphone.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.ActivityWeb;
import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.activity.NewMSGSettingActivity;
import com.telnotix.amdphone.activity.UpdatePasswordActivity;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseFragment;
import com.telnotix.amdphone.bean.LogOutBean;
import com.telnotix.amdphone.databinding.SettingFragmentBinding;
import com.telnotix.amdphone.listener.BottomDialogListener;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.SettingView;
import com.telnotix.amdphone.viewmodel.SettingVM;

public class SettingFragment extends BaseFragment implements SettingView {
    SettingFragmentBinding mBinding;
    private SettingVM mSettingVm;

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.setting_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        // SettingVM reports back through successResult and errorResult on this fragment.
        mSettingVm = new SettingVM(this, this.getActivity());
        // Shows an empty line when no username has been saved.
        mBinding.txtSettingUsername.setText(mSharedPreferences.getString("username", ""));
        // The version name is read from the running package by CommonUtils.
        mBinding.txtVersion.setText("当前版本：" + CommonUtils.getVersionName(getActivity()));
    }


    @OnClick({R.id.ll_user, R.id.txt_msg_setting,R.id.txt_update_password,R.id.txt_user_interface,R.id.txt_user_cooker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
                ((BaseActivity) this.getActivity()).showBottom2BtnDialog("确认切换账号吗？", "切换", "取消", false, new BottomDialogListener() {
                    @Override
                    public void cancelListener() {

                    }

                    @Override
                    public void clickListener() {
                        // The progress dialog is closed in both successResult and errorResult, so
                        // every reply dismisses it.
                        showProgress(null);
                        // If no token is saved, an empty string is sent.
                        mSettingVm.logOut(mSharedPreferences.getString("token", ""));
                    }
                });
                break;

            case R.id.txt_msg_setting:
                startActivity(NewMSGSettingActivity.class);
                break;
            //修改密码
            case R.id.txt_update_password:
                startActivity(UpdatePasswordActivity.class);

                break;
            //用户协议
            case R.id.txt_user_interface:
                ActivityWeb.launch(getActivity(), "用户协议", "http://mall.shop.example/message/3/2?isContinue=true");
                break;
            //隐私政策
            case R.id.txt_user_cooker:
                ActivityWeb.launch(getActivity(), "隐私政策", "http://mall.shop.example/message2/3/2?isContinue=true");
                break;
            default:
        }
    }

    @Override
    public void successResult(LogOutBean result) {
        dismissDialog();
        // The match ignores case, so "TRUE" also counts. A null data field takes the failure
        // branch, because equalsIgnoreCase(null) returns false.
        if ("true".equalsIgnoreCase(result.data)) {
            // commit writes the flag synchronously before the screen changes.
            mSharedPreferences.edit().putBoolean("loginSuccess", false).commit();
            ((BaseActivity) getActivity()).setEmployee("");
            ((BaseActivity) getActivity()).startActivity(LoginActivity.class, true);
        } else {
            CommonUtils.showToast(getActivity(), "登出失败");
        }
    }

    @Override
    public void errorResult() {
        // Only the progress dialog is closed; no message is shown on failure.
        dismissDialog();
    }
}
