/*
 * Extends BaseBean with paging counters kept as Strings. Its data field holds one
 * QueryOfflineOrderBean rather than a list.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class OrderDetailInfo extends BaseBean {
    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String pages;
    public String timestamp;
    public String iTotalRecords;
    public String total;
    public QueryOfflineOrderBean data;
}
