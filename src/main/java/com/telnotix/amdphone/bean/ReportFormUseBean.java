/*
 * Extends BaseBean with one ReportFormUseInfo in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class ReportFormUseBean extends BaseBean {
    public String timestamp;
    public ReportFormUseInfo data;
}
