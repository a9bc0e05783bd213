/*
 * Extends BaseBean with a timestamp and one BrokerageBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class BrokerageInfo extends BaseBean {
    public String timestamp;
    public BrokerageBean data;
}
