/*
 * Declares four callbacks without result codes; only submitSuccess carries data, as a string.
 */
package com.telnotix.amdphone.viewbase;

public interface CashView {

    void submitSuccess(String data);

    void submitError();

    void getPaymentSuccess();

    void getPaymentError();
}
