/*
 * Wraps one public withdrawPrice; this constructor removes Java's implicit no-argument one.
 */
package com.telnotix.amdphone.bean;

public class withdrawInfo {
    public withdrawInfo(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public String withdrawPrice;
}
