/*
 * BaseBean response listing LabelSelectorItem entries, with display and total record counts as
 * strings and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class LabelSelectorBean extends BaseBean{
    public ArrayList<LabelSelectorItem> data;
    public String iTotalDisplayRecords;
    public String iTotalRecords;
    public String timestamp;
}
