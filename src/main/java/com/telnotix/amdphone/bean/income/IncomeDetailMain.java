/*
 * Groups a list of income rows with a query date and a profit sum string.
 */
package com.telnotix.amdphone.bean.income;

import java.util.List;

public class IncomeDetailMain {

    public List<IncomeDetailInfo> list;
    public String queryDate;
    public String profitSum;



}
