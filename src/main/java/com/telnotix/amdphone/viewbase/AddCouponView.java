/*
 * Declares one callback that receives an int result code and nothing else.
 */
package com.telnotix.amdphone.viewbase;

public interface AddCouponView {
    void insertCouponResult(int result);
}
