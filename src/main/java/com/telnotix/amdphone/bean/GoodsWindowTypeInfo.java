/*
 * BaseBean response listing top-level showcase categories, each carrying its own nested children,
 * plus record counts and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

//橱窗商品分类
public class GoodsWindowTypeInfo extends BaseBean {
    public ArrayList<GoodsWindowTypeBean> data;
    public String iTotalRecords;
    public String iTotalDisplayRecords;
    public String timestamp;
}
