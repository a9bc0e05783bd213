/*
 * Extends BaseBean with a refund amount, a pay order number and two PosPrintBean lists. One list
 * is flat and the other is a list of lists.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class RefundBean extends BaseBean {

    public String refundAmt;
    public String payOrderNo;
    public List<PosPrintBean> multipleTemplateListDisplay;
    public List<List<PosPrintBean>> multipleTemplateList;
}
