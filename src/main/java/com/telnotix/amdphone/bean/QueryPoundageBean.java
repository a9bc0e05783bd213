/*
 * Holds five fee and withdrawal values as Strings that callers must parse before arithmetic, and
 * is Serializable.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class QueryPoundageBean implements Serializable {
    public String poundage;
    public String rateDoor;
    public String poundageRate;
    public String autoWithdrawPoundage;
    public String autoWithdrawAmount;
}
