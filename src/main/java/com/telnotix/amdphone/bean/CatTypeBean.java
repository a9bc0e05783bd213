/*
 * Extends BaseBean with an ArrayList of CatInfo, plus string paging values (total, current, size,
 * pages), record counts and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class CatTypeBean extends BaseBean{
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String total;
    public String current;
    public String size;
    public String pages;
    public ArrayList<CatInfo> data;
}
