/*
 * Paged employee list response extending BaseBean: a list of employee rows plus record counts,
 * current page, size, total, pages and timestamp, all held as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

//员工管理
public class EmployeeManageInfo extends BaseBean{
    public List<EmployeeManageBean> data;
    public String iTotalRecords;

    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String total;
    public String pages;
    public String timestamp;
}
