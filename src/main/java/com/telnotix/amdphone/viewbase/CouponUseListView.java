/*
 * Declares two callbacks with identical parameters, an int result code and CouponUseListInfo, told
 * apart only by method name.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.CouponUseListInfo;

public interface CouponUseListView {
    void getCouponUseListInfoResult(int result, CouponUseListInfo inputInfo);

    void loadMoreCouponUseListInfoResult(int result, CouponUseListInfo inputInfo);
}
