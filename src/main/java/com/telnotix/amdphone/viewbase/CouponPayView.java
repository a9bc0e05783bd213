/*
 * Declares two callbacks with an int result code; only the first also carries CouponPayInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.CouponPayInfo;

public interface CouponPayView {
    void getDiscountInfoResult(int result, CouponPayInfo inputInfo);

    void saveDiscountBillsResult(int result);
}
