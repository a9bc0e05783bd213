/*
 * Paged stock response extending BaseBean: a list of stock rows plus record counts, paging values
 * and timestamp, held as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class GoodsStockInfo extends BaseBean {
    public ArrayList<GoodsStockBean> data;
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String total;
    public String pages;
    public String timestamp;
}
