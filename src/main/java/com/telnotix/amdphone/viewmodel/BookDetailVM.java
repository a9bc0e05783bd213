/*
 * Loads an order's details and starts refunds, then polls the refund result until it is final.
 * cToBRefund posts with code 7; its reply holds a transaction number that getResultData uses to
 * GET the refund state, retrying once a second through loopPushData while pending and through
 * ErrorLoopPushData on network errors. cashRefund (code 1) and getBookDetailData (code 5) report
 * to the view directly. The counters, refundOrderNo and posSn are fields shared by these calls,
 * and setDestory stops further polling.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.util.Log;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BookDetailBean;
import com.telnotix.amdphone.bean.QrcodePrintBean;
import com.telnotix.amdphone.bean.RefundBean;
import com.telnotix.amdphone.bean.RefundRequstBean;
import com.telnotix.amdphone.bean.TransNoBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.BookDetailView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BookDetailVM extends BaseVM {
    private BookDetailView bookDetailView;
    /**
     * Counts pending polls for loopPushData, which stops after 65 follow-up polls, resets the
     * count and reports a timeout.
     */
    int queryResultTime = 0;

    /**
     * 查询出错时最多重试两次，之后按超时处理
     */
    int ErrorTime = 0;

    /**
     * Once set, getResultData returns at once, so pending sleeps end without sending another
     * request.
     */
    boolean isDestory = false;
    /**
     * Transaction number from the code 7 reply, appended to refundGet; while it is null,
     * getResultData does nothing.
     */
    private String refundOrderNo;
    /**
     * Saved by cToBRefund for the polling query; cashRefund does not set it.
     */
    private String posSn;

    public BookDetailVM(BookDetailView bookDetailView) {
        this.bookDetailView = bookDetailView;
    }


    public void setDestory() {
        isDestory = true;
    }

    @Override
    public void loadSuccess(String result, int status) {
        Gson gson = new Gson();
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                RefundBean refundBean = gson.fromJson(result, RefundBean.class);
                bookDetailView.refundSuccess(refundBean.refundAmt, refundBean.multipleTemplateListDisplay);
                break;
            case 5:
                BookDetailBean bookDetailBean = gson.fromJson(result, BookDetailBean.class);
                bookDetailView.setDetailData(bookDetailBean);
                break;
            case 7:
                TransNoBean wxBean = gson.fromJson(result, TransNoBean.class);
                // Polling starts only after the transaction number is stored, since getResultData
                // returns early while it is null.
                refundOrderNo = wxBean.transNo;
                getResultData();
                break;
        }
    }

    public void getResultData() {
        if (isDestory) return;
        if (refundOrderNo == null) return;
        httpMap.clear();
        httpMap.put("posSn", posSn);
        // Sent straight through OkGo instead of BaseVM, so the reply is handled here rather than
        // in loadSuccess or loadFailure.
        OkGo.<String>get(HostConst.refundGet + refundOrderNo).tag(this)
                .params(httpMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A successful response resets the error count, so the two-retry limit
                        // applies to consecutive errors only.
                        ErrorTime = 0;
                        String body = response.body();
                        // The body is parsed once just for its code: 0 calls refundSuccess, 30
                        // calls refundFail, and any other code schedules another poll.
                        QrcodePrintBean printBean = new Gson().fromJson(body, QrcodePrintBean.class);
                        if (printBean.getCode() == 0) {
                            RefundBean refundBean = new Gson().fromJson(body, RefundBean.class);
                            bookDetailView.refundSuccess(refundBean.refundAmt, refundBean.multipleTemplateListDisplay);
                        } else if (printBean.getCode() == 30) {//退款失败
                            bookDetailView.refundFail();
                        } else
                            loopPushData();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Exceptions from the retry path are swallowed so they do not escape the
                        // network callback.
                        try {
                            ErrorLoopPushData();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void ErrorLoopPushData() {
        // Trace: at 0 the hint is shown, one retry runs and the count becomes 1; at 1 another
        // retry runs and it becomes 2; at 2 the count resets and a timeout is reported.
        if (ErrorTime < 2) {
            if (ErrorTime == 0)
                bookDetailView.loopHintError();
            // The one-second wait runs on a worker thread, and the counter increases only after
            // the wait.
            CommonUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        ErrorTime++;
                        Log.e("payVM", "ErrorTime = " + ErrorTime);
                        getResultData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ErrorTime = 0;
            bookDetailView.payTimeOut();
        }
    }

    public void loopPushData() {
        // Counts 0 to 64 schedule another poll, so the initial poll plus 65 more run before a
        // pending reply at count 65 resets it and reports a timeout.
        if (queryResultTime < 65) {
            CommonUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        queryResultTime++;
                        Log.e("bookDetailVM", "queryResultTime = " + queryResultTime);
                        getResultData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            queryResultTime = 0;
            bookDetailView.payTimeOut();
        }
    }


    @Override
    public void loadFailure(String result, int status) {
        // Every BaseVM failure, whatever its request code, goes to the same requestFail callback.
        bookDetailView.requestFail();
    }

    public void cToBRefund(String storeId, String orderNo, String paySource, String refundAmount, String refundOrderNo, String payOrderNo, String posSn){
        this.posSn = posSn;
        httpMapObj.clear();
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("orderNo", orderNo);
        httpMapObj.put("paySource", paySource);
        httpMapObj.put("refundAmount", refundAmount);
        // Both order numbers travel nested in a RefundRequstBean, which is why the object map and
        // postHttpObj are used.
        RefundRequstBean refundRequstBean = new RefundRequstBean(payOrderNo, refundOrderNo);
        httpMapObj.put("orderRefundSubReq", refundRequstBean);
        httpMapObj.put("posSn", posSn);
        // Sent with an empty token; the reply arrives under code 7 and starts the polling.
        postHttpObj((Context) bookDetailView, false, HostConst.cToBRefund, 7, "");
    }

    public void cashRefund(String storeId, String orderNo,String paySource,  String refundAmount, String refundOrderNo, String payOrderNo, String posSn) {
        httpMapObj.clear();
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("orderNo", orderNo);
        httpMapObj.put("paySource", paySource);
        httpMapObj.put("refundAmount", refundAmount);
        RefundRequstBean refundRequstBean = new RefundRequstBean(payOrderNo, refundOrderNo);
        httpMapObj.put("orderRefundSubReq", refundRequstBean);
        httpMapObj.put("posSn", posSn);
        // Same body as cToBRefund but code 1, so the reply is read as final and passed to
        // refundSuccess without polling, and posSn is not stored.
        postHttpObj((Context) bookDetailView, false, HostConst.cToBRefund, 1, "");
    }

    /**
     * 获取订单详情
     *
     * @param orderNo
     */
    public void getBookDetailData(String orderNo, String refundOrderNo, String posSn) {
        httpMap.clear();
        httpMap.put("payOrderNo", orderNo);
        httpMap.put("refundOrderNo", refundOrderNo);
        httpMap.put("posSn", posSn);
        // Unlike the refund calls, this passes true as the second argument and no token; the reply
        // is parsed as BookDetailBean under code 5.
        postHttp((Context) bookDetailView, true, HostConst.BOOKDETAIL, 5);
    }
}
