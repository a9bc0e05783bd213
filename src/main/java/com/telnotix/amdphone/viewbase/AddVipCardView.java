/*
 * Declares one callback whose sole argument is an int result code.
 */
package com.telnotix.amdphone.viewbase;

public interface AddVipCardView {
    void addVipCardResult(int result);
}
