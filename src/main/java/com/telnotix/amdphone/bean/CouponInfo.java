/*
 * Extends BaseBean with an ArrayList of CouponBean, plus string paging values, record counts and a
 * timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class CouponInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String current;
    public String size;
    public String pages;
    public String total;
    public ArrayList<CouponBean> data;
}
