/*
 * Credentials as two public, mutable strings: number and password.
 */
package com.telnotix.amdphone.bean;

public class LiveLoginUser {
    //手机号码
    public String number;
    //登录密码
    public String password;
}
