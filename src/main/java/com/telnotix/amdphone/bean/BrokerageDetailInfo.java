/*
 * Extends BaseBean with a List of BrokerageDetailBean. The paging values current, size, total and
 * pages are strings and need parsing before any arithmetic.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class BrokerageDetailInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public List<BrokerageDetailBean> data;
    public String current;
    public String size;
    public String total;
    public String pages;
}
