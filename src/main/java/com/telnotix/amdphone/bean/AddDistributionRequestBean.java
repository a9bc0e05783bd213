/*
 * Bundles a distribution name, a status and a list of AddDistributionRequstItem settings, all set
 * by the single constructor.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

public class AddDistributionRequestBean {
    public String distributionName;
    public String status;
    public List<AddDistributionRequstItem> distributionDetailSettings;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through distributionDetailSettings.
     */
    public AddDistributionRequestBean(String distributionName, String status, List<AddDistributionRequstItem> distributionDetailSettingVoForSalesPlans) {
        this.distributionName = distributionName;
        this.status = status;
        this.distributionDetailSettings = distributionDetailSettingVoForSalesPlans;
    }
}
