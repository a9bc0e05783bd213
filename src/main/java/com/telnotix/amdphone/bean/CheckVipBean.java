/*
 * Holds three support flags, each a string rather than a boolean.
 */
package com.telnotix.amdphone.bean;

public class CheckVipBean {
    public String isSupportSupplier;
    public String isUserCardSupplier;
    public String isUserCardStore;
}
