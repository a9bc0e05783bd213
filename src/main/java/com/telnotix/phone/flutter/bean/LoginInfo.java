/*
 * Login result held as strings: user names, token, the current store, supplier details,
 * isMultiStore, menus, merchantType and other account values.
 */
package com.telnotix.phone.flutter.bean;

public class LoginInfo {
    public String userId;
    public String username;
    public String nickname;
    public String refundPwd;
    public String isMultiStore;
    public String token;
    public String storeId;
    public String storeName;
    public String onlinePosSn;
    public String supplierId;
    public String supplierName;
    public String supplierLogo;
    public String supplierType;
    public String menus;
    public String merchantType;
}
