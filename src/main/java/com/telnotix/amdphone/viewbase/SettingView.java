/*
 * Declares a success callback carrying a LogOutBean and an error callback with no arguments.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.LogOutBean;

public interface SettingView {
    void successResult(LogOutBean data);

    void errorResult();
}
