/*
 * Sends a password change and reports 1 for success or 2 for failure to the UpdatePasswordView
 * through request code 1.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.viewbase.UpdatePasswordView;

/**
 * 修改密码ViewModel
 */

public class UpdatePasswordVM extends BaseVM {
    private UpdatePasswordView updatePasswordView;

    public UpdatePasswordVM(UpdatePasswordView updatePasswordView) {
        this.updatePasswordView = updatePasswordView;
    }

    @Override
    public void loadSuccess(String result, int DataType) {
        switch (DataType) {
            case 1:
                //修改密码请求成功
                updatePasswordView.updatePasswordResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int DataType) {
        switch (DataType) {
            case 1:
                updatePasswordView.updatePasswordResult(2);
                break;
        }
    }

    /**
     * Clears the shared httpMap and sends the old password, the user name and both new-password
     * fields as form parameters; checking that the new passwords match is left to the server's
     * answer.
     */
    public void setUpdatePasswordView(String oldPass, String userName, String newPassword, String confirmNewPassword, String token) {
        httpMap.clear();
        httpMap.put("oldPassword", oldPass);
        httpMap.put("userName", userName);
        httpMap.put("newPassword", newPassword);
        httpMap.put("confirmNewPassword", confirmNewPassword);
        postHttp((Context) updatePasswordView, true, HostConst.updatePassword, 1, token);
    }
}
