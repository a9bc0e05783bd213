/*
 * Declares one callback pairing an int result code with RevenueDetailInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.RevenueDetailInfo;

public interface RevenueDetailView {
    void queryUserWithDrawResult(int result, RevenueDetailInfo inputInfo);
}
