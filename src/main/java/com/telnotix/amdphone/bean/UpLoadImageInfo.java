/*
 * Adds a list of strings as the data payload to BaseBean.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class UpLoadImageInfo extends BaseBean {

    public ArrayList<String> data;

}
