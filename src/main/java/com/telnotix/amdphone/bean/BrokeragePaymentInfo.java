/*
 * Extends BaseBean with a timestamp and one BrokeragePaymentBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class BrokeragePaymentInfo extends BaseBean {
    public String timestamp;
    public BrokeragePaymentBean data;
}
