package com.telnotix.amdphone.bean;

/**
 * One parked (挂单) cart in the wait-order list: its wait id (a MMddHHmmss time stamp), the time
 * shown for it and a short list of its goods names.
 */
public class WaitOrderBean {

    private int orderId;
    private String time;
    private String detail;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
