/*
 * One recharge rule row with rechargeAmountDoor, giftAmount and audit fields, all strings;
 * Serializable, unlike VipCardInfo.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class VipCardRuleItem implements Serializable {

    public String id;
    public String reserveId;
    public String rechargeAmountDoor;
    public String giftAmount;
    public String createName;
    public String createTime;
    public String updateName;
    public String updateTime;
    public String status;
}
