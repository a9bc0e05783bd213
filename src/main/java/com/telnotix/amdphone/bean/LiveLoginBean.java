/*
 * Login result pairing a LiveLoginUser staff record with a loginToken string.
 */
package com.telnotix.amdphone.bean;

public class LiveLoginBean {
    public LiveLoginUser staffManage;
    public String loginToken;
}
