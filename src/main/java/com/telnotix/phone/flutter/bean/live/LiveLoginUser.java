/*
 * Account credentials held as a number string and a password string.
 */
package com.telnotix.phone.flutter.bean.live;

public class LiveLoginUser {
    public String number;
    public String password;
}
