/*
 * Extends BaseBean with two order numbers, payOrderNo and orderNo.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class OfflineBcBean extends BaseBean {

    public String payOrderNo;
    public String orderNo;

}
