/*
 * Paged goods list response extending BaseBean: current page, size and page count are ints, while
 * record counts and total stay strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class GoodsSelectorBean extends BaseBean{
    public int current;
    public String  iTotalDisplayRecords;
    public String iTotalRecords;
    public int size;
    public String total;
    public ArrayList<GoodsSelectorItem> data;
    public int pages;
    public String timestamp;
}
