/*
 * BaseBean response whose data is a list of letter-grouped brand lists, plus record count strings
 * and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class GoodsBrandInfo extends BaseBean{
    public ArrayList<GoodsBrandBean> data;
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
}
