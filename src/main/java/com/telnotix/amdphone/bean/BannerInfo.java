/*
 * Extends BaseBean with an ArrayList of BannerBean, plus record counts and a timestamp as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class BannerInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public ArrayList<BannerBean> data;
}
