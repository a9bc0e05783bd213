/*
 * Holds a single public app update URL string; no BaseBean parent.
 */
package com.telnotix.amdphone.bean;

public class UpPhoneInfo {

    public String appUpdateUrl;
}
