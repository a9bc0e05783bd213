/*
 * Callback delivering a status, a list of CashoutHistory records, and whether that list was a
 * load-more page.
 */
package com.telnotix.amdphone.viewbase.income;

import com.telnotix.amdphone.bean.income.CashoutHistory;

import java.util.List;

public interface CashoutDeatilView {

    /*1:正常 2:错误*/
    void queryUserWithDrawResult(int status, List<CashoutHistory> cashoutHistoryList, boolean isLoadMore);
}
