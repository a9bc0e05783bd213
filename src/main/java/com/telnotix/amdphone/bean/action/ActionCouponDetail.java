/*
 * Holds the full detail of one coupon as private fields behind plain getter and setter pairs, with
 * every field given one. Most values are strings the caller must parse; limitType and couponType
 * are ints. getLimitTypeName is the only method that computes anything: it turns the int limitType
 * into a display label. Each time value is stored twice, as effectiveTime and effectiveTimeStr,
 * and likewise for expiration, with no code here keeping the pair in step.
 */
package com.telnotix.amdphone.bean.action;

public class ActionCouponDetail {
    private String couponName;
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
     * An int here, unlike the String limitType in ActionCouponList, so the label switch below can
     * test it directly.
     */
    private int limitType;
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
    private String id;
    private String couponAddType;
    private String isAllGoods;
    private String couponStatus;
    private String canSuperimposed;
    /**
     * An int like limitType, but no label mapping for it exists in this class.
     */
    private int couponType;

    /**
     * Labels limitType: 1 gives 累计满, 2 gives 单次满, 3 gives 无门槛, and anything else, including an
     * unset 0, gives 其它. For example, setLimitType(2) then this call returns 单次满. The label is
     * computed on each call, so it always reflects the latest setter value.
     */
    public String getLimitTypeName(){
        String result = "";
        switch (limitType){
            case 1:
                result = "累计满";
                break;
            case 2:
                result = "单次满";
                break;
            case 3:
                result = "无门槛";
                break;
            default:
                result = "其它";
                break;
        }

        return result;
    }

    /**
     * Returns the raw string; any meaning of its values is left to the caller.
     */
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

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    /**
     * Returns the stored int, which is 0 until setCouponType runs.
     */
    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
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
     * Returns the raw effectiveTime; effectiveTimeStr is a separate field and is not derived from
     * it.
     */
    public String getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Sets only effectiveTime; call setEffectiveTimeStr as well if both forms must agree.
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
     * Sets only expirationTime; expirationTimeStr keeps its previous value.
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Returns the int consumed by getLimitTypeName, 0 when never set.
     */
    public int getLimitType() {
        return limitType;
    }

    /**
     * Changes what getLimitTypeName returns on its next call; values outside 1 to 3 label as 其它.
     */
    public void setLimitType(int limitType) {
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
     * Stored independently of storeId, with no parsing or joining between the two here.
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
