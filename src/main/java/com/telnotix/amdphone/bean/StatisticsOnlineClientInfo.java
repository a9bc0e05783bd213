/*
 * Extends BaseBean with one StatisticsOnlineClientBean in data and a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class StatisticsOnlineClientInfo extends BaseBean {
    public String timestamp;
    public StatisticsOnlineClientBean data;

}
