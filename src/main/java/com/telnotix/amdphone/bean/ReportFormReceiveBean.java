/*
 * Extends BaseBean with one ReportFormReceiveInfo in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class ReportFormReceiveBean extends BaseBean {
    public String timestamp;
    public ReportFormReceiveInfo data;
}
