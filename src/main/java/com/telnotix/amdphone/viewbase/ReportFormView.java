/*
 * Declares two callbacks, each pairing an int result code with its own info type,
 * ReportFormReceiveInfo or ReportFormUseInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.ReportFormReceiveInfo;
import com.telnotix.amdphone.bean.ReportFormUseInfo;

public interface ReportFormView {
    void gerReceiveInfoResult(int result, ReportFormReceiveInfo inputInfo);

    void getUseInfoResult(int result, ReportFormUseInfo inputInfo);
}
