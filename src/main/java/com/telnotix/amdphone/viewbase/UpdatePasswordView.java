/*
 * Declares one callback whose only argument is an int result code.
 */
package com.telnotix.amdphone.viewbase;

public interface UpdatePasswordView {
    void updatePasswordResult(int result);
}
