/*
 * Wraps a list of MarketingItem entries with two record counts and a timestamp, all held as
 * Strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class MarketingBean extends BaseBean {

    public String iTotalDisplayRecords;
    public String iTotalRecords;
    public String timestamp;

    public ArrayList<MarketingItem> data;
}
