/*
 * Extends BaseBean with one QueryPoundageBean in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class QueryPoundageInfo extends BaseBean {
    public String timestamp;
    public QueryPoundageBean data;
}
