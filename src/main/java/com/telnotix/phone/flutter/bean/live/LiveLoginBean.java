/*
 * Login response pairing a staff account object with a login token string.
 */
package com.telnotix.phone.flutter.bean.live;

public class LiveLoginBean {
    public LiveLoginUser staffManage;
    public String loginToken;
}
