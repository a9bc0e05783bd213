/*
 * Declares three callbacks. Two pair an int result code with a coupon bean, and setHeadInfo gets a
 * VipInfoBean with no code; DiscountCouponBean comes from the activity package.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.activity.DiscountCouponBean;
import com.telnotix.amdphone.bean.CouponPriceBean;
import com.telnotix.amdphone.bean.VipInfoBean;

public interface DiscountView {
    void getCouponInfoResult(int result, DiscountCouponBean data);

    void queryCouponPriceResult(int result, CouponPriceBean inputInfo);

    void setHeadInfo(VipInfoBean data);
}
