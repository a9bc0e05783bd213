/*
 * Extends BaseBean with a single CheckVipBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class CheckVipInfo extends BaseBean {
    public CheckVipBean data;
}
