/*
 * Three integer order counts, one per waiting state, all defaulting to 0.
 */
package com.telnotix.phone.flutter.bean;

public class PendingCount {
    public int waitSend;    // 待发货
    public int waitReceive;    // 待收货
    public int waitRickUp;    // 待自提
}
