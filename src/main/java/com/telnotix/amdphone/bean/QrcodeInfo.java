/*
 * Extends BaseBean with one QrcodeBean in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class QrcodeInfo extends BaseBean {
    public QrcodeBean data;
    public String timestamp;
}
