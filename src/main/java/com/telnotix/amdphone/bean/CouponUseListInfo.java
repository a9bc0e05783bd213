/*
 * Extends BaseBean with an ArrayList of CouponUseListBean, plus record counts, a timestamp and
 * paging values, all strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class CouponUseListInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String current;
    public String size;
    public String pages;
    public String total;
    public ArrayList<CouponUseListBean> data;
}
