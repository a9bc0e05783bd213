/*
 * Declares three callbacks; only setQrcodeUrl takes arguments, an int code and a string.
 */
package com.telnotix.amdphone.viewbase;

public interface QrcodeView {
    void setQrcodeUrl(int code, String s);

    void goSuccess();

    void payTimeOut();

}
