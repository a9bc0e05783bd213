package com.telnotix.amdphone.listener;

/**
 * Callback of the password window (CommonUtils.showPasswordWindow): called once the typed
 * password matched.
 */
public interface EditConfirm {
    void confirm();
}
