/*
 * Builds a PayRequestBean from string form inputs and opens QrcodeActivity with it, adding member,
 * store-pay and goods extras for that activity to read.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.content.Intent;

import com.telnotix.amdphone.activity.QrcodeActivity;
import com.telnotix.amdphone.bean.PayRequestBean;
import com.telnotix.amdphone.bean.StoreGoPayBean;

import java.io.Serializable;
import java.util.List;

public class PayUtils {

    public static void codePay(String payType, String amount, Activity activity, boolean isStorePay, List<StoreGoPayBean> list, String userId, String memberId, String orderCoupon, String couponId, List<String> cardCouponId, String userIdBdr, String payAmountDue, String discountTypeReq, String loginUserId) {
        PayRequestBean payRequestBean = new PayRequestBean();
        payRequestBean.setPayType(payType);
        // Throws if amount is null or not numeric, before any activity starts.
        double amountNum = Double.parseDouble(amount);
        if (!CommonUtils.isStrEmpty(orderCoupon)) {
            payRequestBean.setOrderCoupon(Double.valueOf(orderCoupon));
        }
        payRequestBean.setCouponId(couponId);
        payRequestBean.setCardCouponId(cardCouponId);
        // An empty payAmountDue falls back to amount, so amount "12.50" with payAmountDue "" sets
        // both due and paid to 12.5; a given payAmountDue may differ from the paid amount.
        if (!CommonUtils.isStrEmpty(payAmountDue)) {
            payRequestBean.setPayAmountDue(Double.valueOf(payAmountDue));
        } else {
            payRequestBean.setPayAmountDue(amountNum);//付款金额   扫码的金额和实付款是一样的
        }
        payRequestBean.setPayAmount(amountNum);//付款金额=实付款

        payRequestBean.setDiscountTypeReq(discountTypeReq);
        payRequestBean.setUserId(userIdBdr);
        payRequestBean.setLoginUserId(loginUserId);
        Intent intent = new Intent(activity, QrcodeActivity.class);
        intent.putExtra("payInfo", payRequestBean);
        if (memberId != null) {
            intent.putExtra("memberId", memberId);
        }
        intent.putExtra("isStorePay", isStorePay);
        // The goods list and employeeId, which carries the userId parameter while userIdBdr went
        // into the bean, are sent only when a list is given.
        if (list != null) {
            intent.putExtra("goodsList", (Serializable) list);
            intent.putExtra("employeeId", userId);
        }
        activity.startActivity(intent);
    }
}
