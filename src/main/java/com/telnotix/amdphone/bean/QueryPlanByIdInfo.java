/*
 * Extends BaseBean with one QueryPlanByIdBean and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class QueryPlanByIdInfo extends BaseBean {
    public String timestamp;
    public QueryPlanByIdBean data;
}
