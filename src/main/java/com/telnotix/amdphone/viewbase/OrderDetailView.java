/*
 * Declares three callbacks, each led by an int result code. One carries a QueryOfflineOrderBean,
 * one a list of OrderDetailCompanyItem, and one nothing more.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.OrderDetailCompanyItem;
import com.telnotix.amdphone.bean.QueryOfflineOrderBean;

import java.util.ArrayList;

public interface OrderDetailView {
    void orderDetailInfoResult(int result, QueryOfflineOrderBean data);

    void orderDetailSendGoodsResult(int result);

    void orderDetailCompanyInfoResult(int result, ArrayList<OrderDetailCompanyItem> inputInfos);
}
