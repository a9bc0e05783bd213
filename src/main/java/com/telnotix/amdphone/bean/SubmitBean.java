/*
 * Holds the order number string returned alongside BaseBean's own fields.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class SubmitBean extends BaseBean {

    public String orderNo;
}
