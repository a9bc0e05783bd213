/*
 * Extends BaseBean with an ArrayList of DistributionPlanBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class DistributionPlanInfo extends BaseBean {
    public ArrayList<DistributionPlanBean> data;
}
