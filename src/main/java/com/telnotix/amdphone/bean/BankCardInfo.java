/*
 * Extends BaseBean with a timestamp and a single BankCardBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class BankCardInfo extends BaseBean {
    public String timestamp;
    public BankCardBean data;
}
