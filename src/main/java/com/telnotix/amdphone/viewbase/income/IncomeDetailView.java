/*
 * Callback delivering a status, a list of IncomeDetailMain records, and whether that list came
 * from a load-more request.
 */
package com.telnotix.amdphone.viewbase.income;

import com.telnotix.amdphone.bean.income.IncomeDetailMain;

import java.util.List;

public interface IncomeDetailView {

    /*1:正常 2:错误*/
    void queryUserWithDrawResult(int status, List<IncomeDetailMain> incomeDetailMainList, boolean isLoadMore);

}
