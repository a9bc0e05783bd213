/*
 * Holds two receive totals as Strings that must be parsed before arithmetic.
 */
package com.telnotix.amdphone.bean;

public class ReportFormReceiveInfo {
    public String totalReceiveAmount;
    public String totalReceiveUserAmount;
}
