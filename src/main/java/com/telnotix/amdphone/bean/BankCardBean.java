/*
 * Holds bank card details with every field a string. It is Serializable and is carried as data in
 * BankCardInfo.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    public String id;
    public String pid;
    public String name;
    public String bankCard;
    public String phone;
    public String bank;
    public String cardType;
    public String status;
    public String address;
    public String complete;
}
