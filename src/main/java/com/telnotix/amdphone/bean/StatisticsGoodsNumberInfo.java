/*
 * Extends BaseBean with one StatisticsGoodsNumberBean in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class StatisticsGoodsNumberInfo extends BaseBean {
    public String timestamp;
    public StatisticsGoodsNumberBean data;
}
