/*
 * Record of one withdrawal: its creation time, amount, card number and an integer status.
 * getStatusName maps the five STATUS_ constants to their Chinese labels for display.
 */
package com.telnotix.amdphone.bean.income;

public class CashoutHistory {
    /**
     * 审核中
     */
    public static final int STATUS_ING = 1;
    /**
     * 已完成
     */
    public static final int STATUS_ED = 2;
    /**
     * 驳回
     */
    public static final int STATUS_REJECT = 3;
    /**
     * 提交失败
     */
    public static final int STATUS_FAILURE = 4;
    /**
     * 已提交
     */
    public static final int STATUS_ON_PRESENT = 5;

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 提现金额
     */
    private String withdrawPrice;
    /**
     * 状态 1：审核中 2：已完成 3：驳回 ，4：提交失败 5：已提交
     */
    private int status;

    private String account;//卡号

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    /**
     * Any status outside 1 to 5 yields an empty string. That includes the default 0 when setStatus
     * was never called.
     */
    public String getStatusName() {
        String mStatus = "";
        switch (status) {
            case STATUS_ING:
                mStatus = "审核中";
                break;
            case STATUS_ED:
                mStatus = "已完成";
                break;
            case STATUS_REJECT:
                mStatus = "驳回";
                break;
            case STATUS_FAILURE:
                mStatus = "提交失败";
                break;
            case STATUS_ON_PRESENT:
                mStatus = "已提交";
                break;
        }
        return mStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * getCard and setCard are the only accessors for the account field.
     */
    public String getCard() {
        return account;
    }

    public void setCard(String card) {
        this.account = card;
    }

    public int getStatus() {
        return status;
    }
}
