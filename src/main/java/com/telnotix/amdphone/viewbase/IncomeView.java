/*
 * Declares four callbacks, each led by an int result code, with payloads of ShopDetailInfo,
 * BankCardBean, QueryPoundageBean and a plain string respectively.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BankCardBean;
import com.telnotix.amdphone.bean.QueryPoundageBean;
import com.telnotix.amdphone.bean.ShopDetailInfo;

public interface IncomeView {

    void getStoreCashTotalResult(int result, ShopDetailInfo inputInfo);

    void getBankCardInfoResult(int result, BankCardBean bankCardBean);

    void queryPoundageResult(int result, QueryPoundageBean inputInfo);

    void queryStoreWithdrawSettingResult(int result, String data);
}
