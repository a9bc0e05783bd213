/*
 * Password change form: tapping OK checks that the old, new and repeated passwords are non-empty,
 * in that order, and shows the message for the first empty one. When all three are filled it shows
 * a progress dialog and passes them, with the username and token, to UpdatePasswordVM, which
 * reports back through updatePasswordResult.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.UpdatePasswordActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.UpdatePasswordView;
import com.telnotix.amdphone.viewmodel.UpdatePasswordVM;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {

    private UpdatePasswordActivityBinding mBinding;

    private UpdatePasswordVM updatePasswordVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.update_password_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("修改密码");
        updatePasswordVM=new UpdatePasswordVM(this);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                String oldPass=mBinding.edtOldPassword.getText().toString();
                String newPass=mBinding.edtNewPassword.getText().toString();
                String confirmNewPass=mBinding.edtConfirmNewPassword.getText().toString();

                // Only emptiness is checked here; the three values are passed to the view model
                // exactly as typed.
                if(CommonUtils.isStrEmpty(oldPass)){
                    showToast("旧密码不能为空");
                }else if(CommonUtils.isStrEmpty(newPass)){
                    showToast("新密码不能为空");
                }else if(CommonUtils.isStrEmpty(confirmNewPass)){
                    showToast("重复新密码不能为空");
                }else{
                    showProgress(null);
                    updatePasswordVM.setUpdatePasswordView(oldPass, getUsername(), newPass, confirmNewPass, getToken());
                }
                break;
        }
    }


    @Override
    public void updatePasswordResult(int resultType) {
        // The progress dialog is closed for every result, but only resultType 1 shows the success
        // message and closes the screen; any other value leaves the form open so the user can try
        // again.
        dismissDialog();
        if(resultType==1){
            showToast("修改密码成功");
            finish();
        }
    }
}
