/*
 * Extends BaseBean with a timestamp and one CouponPayInfo in data.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class CouponPayBean extends BaseBean {

    public String timestamp;
    public CouponPayInfo data;
}
