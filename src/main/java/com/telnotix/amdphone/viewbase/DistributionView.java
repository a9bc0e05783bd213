/*
 * Declares one callback pairing an int result code with DistributionInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DistributionInfo;

public interface DistributionView {
    void getDistributionInfoResult(int result, DistributionInfo inputInfo);
}
