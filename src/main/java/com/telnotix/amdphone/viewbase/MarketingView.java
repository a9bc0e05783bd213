/*
 * Declares four callbacks, each led by an int result code; two carry lists, of MarketingItem and
 * of MarketingActionItem.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.MarketingActionItem;
import com.telnotix.amdphone.bean.MarketingItem;

import java.util.ArrayList;

public interface MarketingView {
    void getMaterialListResult(int result, ArrayList<MarketingItem> inputInfo);

    void getMaterialActionListResult(int result, ArrayList<MarketingActionItem> inputInfo);

    /**
     * The second int is a count, passed separately from the result code.
     */
    void sendMsgResult(int result, int sendCount);

    void sendCouponResult(int result);
}
