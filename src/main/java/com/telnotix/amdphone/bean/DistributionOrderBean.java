/*
 * Holds one distribution order: purchaser, price, source, payment status and commission. Its goods
 * lines are in amdDistributionOrderDetailList.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

public class DistributionOrderBean {
    public String id;
    public String orderNo;
    public String purchaserName;
    public String actualPrice;
    public String orderSourceName;
    public String purchaserPhoneNumber;
    public String payStatusName;
    public String commissionVal;
    public List<DistributionOrderDetailItem> amdDistributionOrderDetailList;
}
