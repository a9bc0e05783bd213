/*
 * Declares two callbacks with the same parameters, an int result code and a List of
 * QueryOfflineOrderBean, told apart only by name.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.QueryOfflineOrderBean;

import java.util.List;

public interface OrderManageView {
        void refreshOrderInfoResult(int result, List<QueryOfflineOrderBean> data);
        void loadMoreOrderInfoResult(int result, List<QueryOfflineOrderBean> data);
}
