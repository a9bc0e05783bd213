/*
 * Extends BaseBean with one ShopDetailInfo in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class ShopDetailBean extends BaseBean {
    public String timestamp;
    public ShopDetailInfo data;
}
