/*
 * Extends BaseBean with one QueryGoodsForIdBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class QueryGoodsForIdInfo extends BaseBean {
    public QueryGoodsForIdBean data;
}
