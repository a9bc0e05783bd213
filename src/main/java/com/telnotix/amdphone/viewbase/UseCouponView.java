/*
 * Declares two callbacks with an int result code; only the second carries a DiscountCouponBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.activity.DiscountCouponBean;

public interface UseCouponView {
    void getCouponInfoResult(int result);

    void queryCouponInfoResult(int result,DiscountCouponBean data);
}
