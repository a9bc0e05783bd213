/*
 * Activity fields for a request; the key here is spelled Id, not ActionBean's id, so fields don't
 * match by name.
 */
package com.telnotix.amdphone.bean.action;

import java.io.Serializable;

public class ActionReqItemBean implements Serializable {
    public String Id;
    public String actEndTime;
    public String actName;
    public String actStartTime;
    public String actType;
    public int dayNumLimit;
    public String participationType;
    public String supplierId;
    public int totalNumLimit;
}
