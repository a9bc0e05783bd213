/*
 * Extends BaseBean with an ArrayList of AddGoodsNormsItem, plus record counts and a timestamp kept
 * as strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class AddGoodsNormsBean extends BaseBean{
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
    public ArrayList<AddGoodsNormsItem> data;
}
