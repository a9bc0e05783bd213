/*
 * Holds one plan with its name, id, status and list of PlanManageItem settings.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class PlanManageBean {
    public String distributionName;
    public String id;
    public String status;
    public ArrayList<PlanManageItem> distributionDetailSettings;
}
