/*
 * Declares three callbacks taking an int result code; the two list callbacks also pass an
 * ArrayList of CouponBean and an isEmpty flag.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.CouponBean;

import java.util.ArrayList;

public interface CouponView {
    void getCouponInfoResult(int result, ArrayList<CouponBean> data, boolean isEmpty);

    void loadMoreCouponInfoResult(int result, ArrayList<CouponBean> couponInfos, boolean isEmpty);

    void deleteCouponItemResult(int result);
}
