/*
 * Holds a user profile with label names and store spending figures, every figure a string.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class DetailBean {
    public String createTime;
    public String userHeadImg;
    public String phone;
    public String loginName;
    public String nickname;
    public String sex;
    public String birthday;
    /**
     * labelName is the only list field, and it stays null rather than empty when it is never
     * assigned.
     */
    public ArrayList<String> labelName;
    public String storeConsumeTotal;
    public String averageConsumption;
    public String couponNum;
    public String storeTradeTotal;
}
