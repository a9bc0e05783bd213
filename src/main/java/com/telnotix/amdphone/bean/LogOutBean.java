/*
 * BaseBean response whose data and timestamp are both plain strings.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class LogOutBean extends BaseBean {
    public String data;
    public String timestamp;
}
