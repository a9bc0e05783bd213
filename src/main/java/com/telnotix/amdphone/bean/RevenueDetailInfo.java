/*
 * Extends BaseBean with String paging counters and a list of RevenueDetailBean records in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class RevenueDetailInfo extends BaseBean {
    public String current;
    public String total;
    public String iTotalRecords;
    public String timestamp;
    public String size;
    public String pages;
    public String iTotalDisplayRecords;
    public List<RevenueDetailBean> data;
}
