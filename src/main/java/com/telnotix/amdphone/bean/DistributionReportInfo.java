/*
 * Paged distribution statistics response extending BaseBean: a list of report rows plus record
 * counts, current page, size, total, pages and timestamp, all held as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

//分销统计
public class DistributionReportInfo extends BaseBean {
    public List<DistributionReportBean> data;
    public String iTotalRecords;

    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String total;
    public String pages;
    public String timestamp;
}
