package com.telnotix.amdphone.bean;

/**
 * Reply of the result queries that are polled after a payment or a refund (payGet, refundGet).
 * Only its code is read: 0 when the order is paid (or the refund done), 30 when a refund failed,
 * any other code while it is still pending.
 */
public class QrcodePrintBean {

    private int code;

    public int getCode() {
        return code;
    }
}
