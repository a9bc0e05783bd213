/*
 * Declares six callbacks with no int result code, so the outcome is told by which method is called
 * rather than by an argument.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BookDetailBean;
import com.telnotix.amdphone.bean.PosPrintBean;

import java.util.List;

public interface BookDetailView {
    void setDetailData(BookDetailBean bookDetailBean);

    void loopHintError();

    void requestFail();

    void refundSuccess(String currentRefundItemId,List<PosPrintBean> currentPrintBeans);

    void refundFail();
    void payTimeOut();

}
