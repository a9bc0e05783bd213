/*
 * Pairs a VipCardInfo payload with a timestamp string over BaseBean.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class VipCardBean extends BaseBean {

    public VipCardInfo data;

    public String timestamp;

}
