/*
 * Declares three callbacks, each led by an int result code. The first carries an ArrayList of
 * DistributionPlanBean, the second DistributionGoodsInfo, and the third nothing more.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DistributionGoodsInfo;
import com.telnotix.amdphone.bean.DistributionPlanBean;

import java.util.ArrayList;

public interface DistributionGoodsView {
    void getDistributionPlanResult(int result, ArrayList<DistributionPlanBean> planList);

    void getDistributionGoodsResult(int result, DistributionGoodsInfo inputInfo);

    void setDistributionPlanResult(int result);
}
