/*
 * Declares a success callback carrying a LoginBean and an error callback with no arguments.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.LoginBean;

public interface LoginView {
    void loginResult(LoginBean account);
    void loginError();
}
