/*
 * One ranking row: employee id, name, commission value and kpi, all strings.
 */
package com.telnotix.amdphone.bean;

public class rankItemBean {

    public String employeeId;
    public String employeeName;
    public String commissionVal;
    public String kpi;
}
