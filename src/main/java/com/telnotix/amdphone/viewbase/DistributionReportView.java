/*
 * Declares one callback pairing an int result code with DistributionReportInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DistributionReportInfo;

public interface DistributionReportView {
    void getDistributionReportResult(int result, DistributionReportInfo inputInfo);
}
