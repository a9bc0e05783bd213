/*
 * Extends BaseBean with a List of CommentManageBean, plus record counts, a timestamp and paging
 * values stored as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class CommentManageInfo extends BaseBean {
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public String current;
    public String size;
    public String total;
    public String pages;
    public List<CommentManageBean> data;
}
