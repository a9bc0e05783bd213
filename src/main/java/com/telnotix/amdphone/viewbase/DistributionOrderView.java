/*
 * Declares one callback pairing an int result code with DistributionOrderInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DistributionOrderInfo;

public interface DistributionOrderView {
    void getDistributionOrderInfoResult(int result, DistributionOrderInfo inputInfo);
}
