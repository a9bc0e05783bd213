/*
 * Declares one callback pairing an int result code with DeliveryManageInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DeliveryManageInfo;

public interface DeliveryManageView {
    void getDeliveryInfoResult(int result, DeliveryManageInfo inputInfo);
}
