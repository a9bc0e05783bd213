/*
 * Holds a distribution plan's id and name.
 */
package com.telnotix.amdphone.bean;

public class DistributionPlanBean {
    public String id;
    public String distributionName;
}
