/*
 * Holds two use totals as Strings that must be parsed before arithmetic.
 */
package com.telnotix.amdphone.bean;

public class ReportFormUseInfo {
    public String totalUseAmount;
    public String totalUseUserAmount;
}
