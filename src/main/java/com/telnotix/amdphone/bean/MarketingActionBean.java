/*
 * Carries one page of coupon campaigns. The paging counters are Strings that callers must parse,
 * and data holds the MarketingActionItem rows.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class MarketingActionBean extends BaseBean {
    public String current;
    public String size;
    public String pages;
    public String iTotalDisplayRecords;
    public String iTotalRecords;
    public String total;
    public String timestamp;
    public ArrayList<MarketingActionItem> data;
}
