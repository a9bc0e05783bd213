/*
 * Declares twelve callbacks, none led by an int result code, so the outcome is told by which
 * method is called.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;

import java.util.List;

/**
 *
 * 线下商铺支付
 */
public interface StorePayView {

    void submitSuccess();

    void submitError();

    void loadFailure();

    void showPayPupop(List<GoodsAllDetailBean> res);

    void scrollRecycler();

    /**
     * The int here is a position, not a result code.
     */
    void unlockCoupon(int position);

    /**
     * The total price arrives as a string, not a number.
     */
    void setAllPrice(String price);

    void bcGoSuccess();
    void loopHintError();
    void payTimeOut();
    void offlineBcResult(String data);

    void offlinePaymentResult();
}
