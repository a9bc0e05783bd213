/*
 * Declares a single callback that takes only an int result code and no payload.
 */
package com.telnotix.amdphone.viewbase;

public interface AddDistributionView {
    void addDistributionResult(int result);
}
