/*
 * Carries a StatisticsOrderBean payload and a timestamp string over BaseBean.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class StatisticsOrderInfo extends BaseBean {

    public StatisticsOrderBean data;

    public String timestamp;

}
