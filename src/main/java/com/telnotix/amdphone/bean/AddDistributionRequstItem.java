/*
 * Describes one commission setting as strings: commission type, percentage value, quota value and
 * role type.
 */
package com.telnotix.amdphone.bean;

public class AddDistributionRequstItem {
    public String distributionCommissionType;
    public String percentageValue;
    public String quotaValue;
    public String roleType;
}
