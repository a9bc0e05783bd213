/*
 * Extends BaseBean with one QueryStoreWithdrawSettingBean and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class QueryStoreWithdrawSettingInfo extends BaseBean {
    public String timestamp;
    public QueryStoreWithdrawSettingBean data;
}
