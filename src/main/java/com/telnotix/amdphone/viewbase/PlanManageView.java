/*
 * Declares five callbacks, each led by an int result code; only two carry more, PlanManageInfo and
 * QueryPlanByIdBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.PlanManageInfo;
import com.telnotix.amdphone.bean.QueryPlanByIdBean;

public interface PlanManageView {
    void getPlanInfoResult(int result, PlanManageInfo planManageInfo);

    /**
     * Although it lacks the Result suffix, this callback has the same shape as the others, taking
     * only an int code.
     */
    void updatePlanStatus(int result);

    void getPlanInfoByIdResult(int result, QueryPlanByIdBean inputInfo);

    void deleteDistributionResult(int result);

    void setAllGoodsDistributionResult(int result);
}
