/*
 * Declares two callbacks taking an int result code; only the first also carries a BrokerageBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BrokerageBean;

public interface BrokerageView {
    void getBrokerageInfoResult(int result, BrokerageBean bean);

    void saveBrokerageInfoResult(int result);
}
