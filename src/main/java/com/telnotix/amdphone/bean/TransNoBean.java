/*
 * Holds one transNo string added on top of BaseBean's fields.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class TransNoBean extends BaseBean {

    public String transNo;
}
