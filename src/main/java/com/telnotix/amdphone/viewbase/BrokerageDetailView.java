/*
 * Declares two callbacks, each pairing an int result code with its own payload type,
 * BrokerageDetailInfo or BrokeragePaymentInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BrokerageDetailInfo;
import com.telnotix.amdphone.bean.BrokeragePaymentInfo;

public interface BrokerageDetailView {
    void getBrokerageDetailListResult(int result, BrokerageDetailInfo inputInfo);

    void getPaymentsInfoResult(int result, BrokeragePaymentInfo inputInfo);
}
