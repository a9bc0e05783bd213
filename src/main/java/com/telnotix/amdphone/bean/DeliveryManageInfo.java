/*
 * Extends BaseBean with a List of DeliveryManageBean, plus record counts, a timestamp and paging
 * values stored as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class DeliveryManageInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String total;
    public String current;
    public String size;
    public String pages;
    public List<DeliveryManageBean> data;
}
