/*
 * Declares nine callbacks, none of which takes an int result code first. The outcome is given by
 * which method is called, with order numbers, messages or a display flag as arguments.
 */
package com.telnotix.amdphone.viewbase;

public interface PayView {

    void goSuccess(String orderNo);

    void goFail(String msg,String orderNo);

    void showMoneyDialag(boolean isShow);

    void loadFailure(String msg, int code);

    void bcGoSuccess(String orderNo);

    void loopHintError();

    void payTimeOut();

    void offlineBcResult(String data);

    void offlinePaymentResult();
}
