/*
 * Declares one callback pairing an int result code with UpPhoneInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.UpPhoneInfo;

public interface HomeView {
    void upPhoneInfoResult(int result, UpPhoneInfo inputInfo);
}
