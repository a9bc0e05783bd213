/*
 * Declares two callbacks, each taking only an int result code.
 */
package com.telnotix.amdphone.viewbase;

public interface AddBankCardView {
    void addBankCardResult(int result);
    void deleteBankCardResult(int result);
}
