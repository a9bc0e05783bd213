/*
 * Extends BaseBean with paging counters held as Strings and a list of PlanManageBean entries in
 * data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class PlanManageInfo extends BaseBean {
    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String timestamp;
    public String iTotalRecords;
    public String total;
    public String pages;
    public ArrayList<PlanManageBean> data;
}
