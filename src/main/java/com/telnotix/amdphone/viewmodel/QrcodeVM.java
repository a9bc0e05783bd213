/*
 * Requests a payment QR code for an order, then polls the payment-result endpoint until the
 * payment succeeds, the poll budget runs out, or the screen is torn down. getQrcodeUrl fills the
 * shared request map and posts it with type 3. loadSuccess stores the returned order number and
 * hands the pay URL to the view. getResultData does nothing until that order number is set. Each
 * unfinished poll goes through loopPushData, which waits one second on a worker thread, counts the
 * attempt in queryResultTime and calls getResultData again. setDestory stops the loop at its next
 * check.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.PayRequestBean;
import com.telnotix.amdphone.bean.QrcodeInfo;
import com.telnotix.amdphone.bean.QrcodePrintBean;
import com.telnotix.amdphone.bean.StoreGoPayBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.QrcodeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class QrcodeVM extends BaseVM {
    private QrcodeView qrcodeView;
    private String payAmountDue;
    private SharedPreferences mSharedPreferences;
    public String orderNo;

    /**
     * The view is cast to Context when the request is posted, so the object passed here must also
     * be a Context.
     */
    public QrcodeVM(QrcodeView qrcodeView, SharedPreferences sharedPreferences) {
        this.qrcodeView = qrcodeView;
        this.mSharedPreferences = sharedPreferences;
    }

    public void getQrcodeUrl(String storeId, String payAmount, String brandCode, String payType,
                             PayRequestBean bean, List<StoreGoPayBean> goodsList,
                             String employeeId, String token , String posSn) {

        // The request map is shared base-class state, so it is cleared first to drop keys left by
        // any earlier request.
        httpMapObj.clear();
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("payAmount", CommonUtils.prizeFormat(payAmount));

        httpMapObj.put("payType", payType);
        httpMapObj.put("supplierId", brandCode);
        httpMapObj.put("platform","SPHONE");
        httpMapObj.put("posSn", posSn);
        httpMapObj.put("platForm","APP");
        httpMapObj.put("paySource","OFFLINE");
        httpMapObj.put("osType","Android");

        // The goods list and the employee id travel together and only when a goods list is given;
        // a null list leaves both out.
        if (goodsList!=null){
            httpMapObj.put("goodsList", goodsList);
            httpMapObj.put("employeeId",employeeId);
        }

        httpMapObj.put("orderCoupon",CommonUtils.prizeFormat(bean.getOrderCoupon()));
        payAmountDue = CommonUtils.prizeFormat(bean.getPayAmountDue());
        httpMapObj.put("payAmountDue", payAmountDue);
        // The coupon id list is added only when it is non-null and non-empty, so an empty
        // selection sends no key at all.
        if (bean.getCardCouponId()!=null&&!bean.getCardCouponId().isEmpty()){
            httpMapObj.put("cardCouponIdList", bean.getCardCouponId());
        }
        httpMapObj.put("userId", bean.getUserId());
        httpMapObj.put("loginUserId",bean.getLoginUserId());
        httpMapObj.put("couponId",bean.getCouponId());
        httpMapObj.put("discountTypeReq",bean.getDiscountTypeReq());

        // While orderNo is null, any poll still scheduled from an earlier code returns without
        // sending a request. The counter reset gives the new code a full budget of 360 attempts.
        orderNo = null;
        queryResultTime = 0;
        postHttpObj((Context) qrcodeView, false, HostConst.catchQrcode, 3, token);
    }

    @Override
    public void loadSuccess(String result, int type) {
        switch (type) {
            case 3:
                Gson gson = new Gson();
                // The order number kept here is what getResultData appends to the result URL.
                // Status 1 tells the view the pay URL is ready.
                QrcodeInfo qrcodeBean = gson.fromJson(result, QrcodeInfo.class);
                orderNo = qrcodeBean.data.orderNo;
                qrcodeView.setQrcodeUrl(1, qrcodeBean.data.payUrl);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {
        // Every failure reports status 2 with no URL, whatever its type.
        qrcodeView.setQrcodeUrl(2, null);
    }

    /**
     * Counts the one-second waits already done. loopPushData stops scheduling once it reaches 360,
     * so polling lasts about six minutes plus request time.
     */
    int queryResultTime = 0;
    boolean isDestory = false;


    public void setDestory() {
        isDestory = true;
    }

    public void getResultData() {
        // Both the destroy flag and a missing order number end the polling chain here, because no
        // further request or delay is scheduled.
        if (isDestory || orderNo == null) {
            return;
        }
        httpMap.clear();
        // The result URL is the constant, the literal "API" and the order number joined with
        // nothing between them.
        String url = HostConst.PAY_RESULT + "API" + orderNo;
        OkGo.<String>get(url)
                .tag(this)
                .params(httpMap)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String qrcodeData = response.body();
                        QrcodePrintBean qrcodePrintBean = new Gson().fromJson(qrcodeData, QrcodePrintBean.class);
                        // A code of 0 means the payment went through and ends polling; any other
                        // code schedules another poll.
                        if (qrcodePrintBean.getCode() == 0.0) {
                            qrcodeView.goSuccess();//支付成功后的处理
                        } else {
                            loopPushData();//每隔一秒时间循环请求，实现轮询
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors also schedule another poll, so repeated failures use up
                        // the same 360-attempt budget as unpaid replies.
                        try {
                            loopPushData();//每隔一秒时间循环请求，实现轮询
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void loopPushData() {
        // Example: once the 360th retry has raised queryResultTime to 360, the next call reports a
        // timeout instead of scheduling another wait.
        if (queryResultTime < 360) {
            //开启子线程循环
            CommonUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sleeping on the worker thread keeps the one-second delay off the
                        // caller's thread. An interrupt skips both the increment and the next
                        // poll, so the chain ends with only a logged stack trace.
                        Thread.sleep(1000L);
                        queryResultTime = queryResultTime + 1;
                        getResultData();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            });
        } else {
            qrcodeView.payTimeOut();//超过360次查询，视为支付超时
        }
    }
}
