/*
 * Holds one coupon as a list entry, extending ActionCouponListBase with private string fields
 * behind getter and setter pairs, one pair for each declared field. Unlike ActionCouponDetail,
 * limitType is a String here and no label method exists, so a caller needing 累计满 or similar must
 * parse it first. The public boolean chosed sits outside the accessor pattern and starts false for
 * each new instance, so it can be read and flipped directly. Time values are stored twice, raw and
 * as a Str form, with no code keeping them in step.
 */
package com.telnotix.amdphone.bean.action;

public class ActionCouponList extends ActionCouponListBase{
    private String couponUseInstruction;
    private String denomination;
    private String discountRate;
    private String effectiveTime;
    private String effectiveTimeStr;
    private String expirationTime;
    private String expirationTimeStr;
    private String limitNumber;
    private String limitPrice;
    /**
     * A String, so it cannot be switched on as an int without parsing; an empty or non-numeric
     * value would fail Integer.parseInt.
     */
    private String limitType;
    private String lssuedQty;
    private String receiveCount;
    private String receiveLimit;
    private String refundCount;
    private String storeId;
    private String storeIdString;
    private String storeImg;
    private String storeName;
    private String title;
    private String usable;
    private String viceTitle;
    private String couponQrcode;
    private String couponAddType;
    private String isAllGoods;
    private String couponStatus;
    private String canSuperimposed;
    /**
     * Public with no accessors and false by default, so it can be toggled directly per entry.
     */
    public boolean chosed = false;

    public String getCanSuperimposed() {
        return canSuperimposed;
    }

    public void setCanSuperimposed(String canSuperimposed) {
        this.canSuperimposed = canSuperimposed;
    }

    public String getCouponAddType() {
        return couponAddType;
    }

    public void setCouponAddType(String couponAddType) {
        this.couponAddType = couponAddType;
    }

    public String getCouponQrcode() {
        return couponQrcode;
    }

    public void setCouponQrcode(String couponQrcode) {
        this.couponQrcode = couponQrcode;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponUseInstruction() {
        return couponUseInstruction;
    }

    public void setCouponUseInstruction(String couponUseInstruction) {
        this.couponUseInstruction = couponUseInstruction;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns the raw effectiveTime; the Str form is read through its own getter.
     */
    public String getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Updates only effectiveTime; effectiveTimeStr needs its own setter call.
     */
    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getEffectiveTimeStr() {
        return effectiveTimeStr;
    }

    public void setEffectiveTimeStr(String effectiveTimeStr) {
        this.effectiveTimeStr = effectiveTimeStr;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * Updates only expirationTime; expirationTimeStr keeps its previous value.
     */
    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getExpirationTimeStr() {
        return expirationTimeStr;
    }

    public void setExpirationTimeStr(String expirationTimeStr) {
        this.expirationTimeStr = expirationTimeStr;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    public void setIsAllGoods(String isAllGoods) {
        this.isAllGoods = isAllGoods;
    }

    public String getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(String limitNumber) {
        this.limitNumber = limitNumber;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    /**
     * Returns the raw string, which may be null or empty when unset.
     */
    public String getLimitType() {
        return limitType;
    }

    /**
     * Accepts any string; no check limits it to known values.
     */
    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getLssuedQty() {
        return lssuedQty;
    }

    public void setLssuedQty(String lssuedQty) {
        this.lssuedQty = lssuedQty;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getReceiveLimit() {
        return receiveLimit;
    }

    public void setReceiveLimit(String receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Stored independently of storeId; neither setter touches the other field.
     */
    public String getStoreIdString() {
        return storeIdString;
    }

    public void setStoreIdString(String storeIdString) {
        this.storeIdString = storeIdString;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsable() {
        return usable;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }
}
