/*
 * BaseBean response whose data field holds one LiveLoginBean.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class LiveLoginInfo extends BaseBean{
    public LiveLoginBean data;
}
