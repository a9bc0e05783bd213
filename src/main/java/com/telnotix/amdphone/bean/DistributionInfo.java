/*
 * Extends BaseBean with a single DistributionBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class DistributionInfo extends BaseBean {
    public DistributionBean data;
}
