/*
 * Extends BaseBean with String paging counters and a list of QueryOfflineOrderBean orders, where
 * OrderDetailInfo holds only one.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class QueryOfflineOrderInfo extends BaseBean {
    public List<QueryOfflineOrderBean> data;
    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String pages;
    public String timestamp;
    public String iTotalRecords;
    public String total;
}
