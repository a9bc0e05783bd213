/*
 * Describes one marketing activity: its name, time window, day and total limits, linked
 * ActionRefCoupon entries and store ids. Status is an int, and getStatusName turns it into a
 * display label through the static mapping, which other code can also call with any int directly.
 */
package com.telnotix.amdphone.bean.action;

import java.io.Serializable;
import java.util.List;

public class ActionBean implements Serializable {
    public String actDesc;
    public String actEndTime;
    public String actName;
    public String actStartTime;
    public String actType;
    public int dayNumLimit;
    public String id;
    public String participationType;
    public String supplierId;
    public int totalNumLimit;

    public String createName;
    public String createTime;

    public String updateName;
    public String updateTime;

    public int status;

    /**
     * Held apart from status; the instance getStatusName reads status, not this field.
     */
    public int actStatus;
    public static final int STATUS_ING = 1;
    public static final int STATUS_UN_START = 0;
    public static final int STATUS_FINISHED = 3;

    /**
     * Passes the status field to the static mapping below, so changing actStatus does not change
     * this label.
     */
    public String getStatusName() {
        return getStatusName(status);
    }

    /**
     * Maps 1 to 进行中, 0 to 未开始 and 3 to 已结束; any other value, such as 2, falls to 其它. A status of 3
     * thus yields 已结束.
     */
    public static String getStatusName(int actStatus) {
        String result = "";
        switch (actStatus) {
            case STATUS_ING:
                result = "进行中";
                break;
            case STATUS_UN_START:
                result = "未开始";
                break;
            case STATUS_FINISHED:
                result = "已结束";
                break;
            default:
                result = "其它";
                break;
        }

        return result;
    }

    public List<ActionRefCoupon> activityRefCoupons;

    public String cooperateType;
    public String bindType;
    public String limitType;

    /**
     * Kept beside storeIdString; neither is derived from the other here, so setting one leaves the
     * other as it was.
     */
    public List<Integer> storeIds;
    public String storeIdString;
}
