/*
 * Holds the signed-in account's session data as public String fields with no behavior. Every mode,
 * count and type code is a String, including merchantType, isMultiStore and supplierType. Callers
 * therefore compare these codes as text, such as "1", rather than as numbers.
 */
package com.telnotix.amdphone.bean;

public class LoginDataBean {

    /**
     * 经营模式，“lackMerchant” 表示缺商户信息，“wholesale”表示批发模式，“retail”表示零售模式
     */
    public String merchantType;
    /**
     * 门店ID
     */
    public String storeId;
    /**
     * 供应商id
     */
    public String supplierId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户名
     */
    public String username;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 授权成功后回调接口返回的token
     */
    public String token;
    public String refundPwd;
    /**
     * 门店名称
     */
    public String storeName;
    /**
     * 当前绑定的收银sn
     */
    public String onlinePosSn;
    /**
     * 是否单店。”1“表示单店，”2“表示多店
     */
    public String isMultiStore;
    /**
     * 供应商类型，”0“：小程序，”1“：hub供应商
     */
    public String supplierType;
    /**
     * 权限
     */
    public String menus;
    /**
     * 供应商名称
     */
    public String supplierName;
}
