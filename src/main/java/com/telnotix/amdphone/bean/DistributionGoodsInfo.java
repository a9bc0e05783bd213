/*
 * Extends BaseBean with an ArrayList of DistributionGoodsBean, plus string paging values and
 * record counts; unlike CouponInfo, it has no timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class DistributionGoodsInfo extends BaseBean {
    public ArrayList<DistributionGoodsBean> data;
    public String iTotalDisplayRecords;
    public String current;
    public String iTotalRecords;
    public String size;
    public String pages;
    public String total;
}
