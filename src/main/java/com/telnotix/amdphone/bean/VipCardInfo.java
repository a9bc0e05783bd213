/*
 * Describes one VIP card as plain string fields plus two lists, cardLevelList of VipCardLevelItem
 * and amountList of VipCardRuleItem; flags, ratios and times stay strings, so callers parse them.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class VipCardInfo {

    public String id;
    public String supplierId;
    public String supplierName;
    public String supplierType;
    public String isAlwaysEffective;
    public String limitStartTime;
    public String limitEndTime;
    public String cardName;
    public String cardQrcode;
    public String pointGiftRatio;
    public String useNotice;
    public String createName;
    public String createTime;
    public String status;

    /**
     * Either list stays null when no value is assigned, so check before iterating.
     */
    public ArrayList<VipCardLevelItem> cardLevelList;

    public ArrayList<VipCardRuleItem> amountList;
}
