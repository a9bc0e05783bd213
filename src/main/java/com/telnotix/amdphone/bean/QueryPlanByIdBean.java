/*
 * Holds one plan with its id, name and list of AddDistributionRequstItem settings.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

public class QueryPlanByIdBean {
    public List<AddDistributionRequstItem> distributionDetailSettings;

    public String distributionName;//分销计划名称
    public String id;//分销计划id
}
