/*
 * BaseBean response whose data is a LoginDataBean, plus a timestamp string.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

/**
 * 返回信息+结构体
 */
public class LoginBean extends BaseBean {
    public String timestamp;
    public LoginDataBean data;
}
