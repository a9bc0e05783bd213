/*
 * BaseBean response carrying one GoodsSelectConfigBean as data, plus a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class GoodsSelectConfigInfo extends BaseBean{
    public GoodsSelectConfigBean data;
    public String timestamp;
}
