/*
 * Extends BaseBean with a timestamp and one DetailBean in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class DetailInfo extends BaseBean {
    public String timestamp;
    public DetailBean data;
}
