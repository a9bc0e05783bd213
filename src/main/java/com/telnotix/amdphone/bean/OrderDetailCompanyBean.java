/*
 * Wraps a list of OrderDetailCompanyItem rows and a timestamp, extending BaseBean.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class OrderDetailCompanyBean extends BaseBean {

    public String timestamp;
    public ArrayList<OrderDetailCompanyItem> data;

}
