/*
 * Declares two callbacks with an int result code; only the first also carries a BankCardBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BankCardBean;

public interface BankCardManageView {

    void getBankCardInfoResult(int result, BankCardBean cardBean);
    void deleteBankCardResult(int result);
}
