/*
 * One level of a card, tied to its card by cardId; Serializable, with every amount, rate and flag
 * held as a string.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class VipCardLevelItem implements Serializable {

    public String id;
    public String cardId;
    public String cardName;
    public String cardImage;
    public String isDefault;
    public String discountRate;
    public String rechargeAmount;
    public String transactionAmount;
    public String cardQrcode;
    public String createName;
    public String createTime;
    public String status;
}
