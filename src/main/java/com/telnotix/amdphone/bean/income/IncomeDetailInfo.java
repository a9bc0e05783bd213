/*
 * One row of a sectioned income list for BaseRecyclerViewAdapterHelper: either a header or an item
 * with commission, time, buyer and order number.
 */
package com.telnotix.amdphone.bean.income;

import com.chad.library.adapter.base.entity.SectionEntity;

public class IncomeDetailInfo extends SectionEntity {

    public String commission;//店铺提成
    public String createTime;//下单时间
    public String distributionName;//买家名字
    public String orderNo;


    public IncomeDetailInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
