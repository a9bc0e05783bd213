/*
 * Extends BaseBean with String paging counters and a list of OrderManageItem rows. Unlike the
 * similar page wrappers here, it has no pages field.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class OrderManageInfo extends BaseBean {
    public String iTotalDisplayRecords;
    public String current;
    public String size;
    public String timestamp;
    public String iTotalRecords;
    public String total;
    public ArrayList<OrderManageItem> data;
}
