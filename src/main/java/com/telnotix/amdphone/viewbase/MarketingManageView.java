/*
 * Declares three callbacks; only getLiveRoomInfoResult takes an int result code, and loginSuccess
 * receives three strings.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.LiveRoomInfo;

public interface MarketingManageView {
    void loginSuccess(String type,String mobile,String phoneId);

    void loginError();

    void getLiveRoomInfoResult(int result, LiveRoomInfo inputInfo);
}
