/*
 * Declares one callback taking a boolean followed by two strings.
 */
package com.telnotix.amdphone.viewbase;

public interface RankView {
    void setDataResult(boolean receiving_income, String notReceive_persion, String notReceiving_income);

}
