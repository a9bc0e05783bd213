/*
 * Extends BaseBean with String paging counters and a list of ShopperItem rows in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class ShopperBean extends BaseBean{

    public String current;
    public String size;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String iTotalRecords;
    public String total;
    public String pages;
    public ArrayList<ShopperItem> data;

}
