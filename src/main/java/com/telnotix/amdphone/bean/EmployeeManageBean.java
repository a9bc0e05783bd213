/*
 * One employee entry with id, name, number, phone and position name, all strings.
 */
package com.telnotix.amdphone.bean;

//员工
public class EmployeeManageBean {
    public String phone;
    public String id;
    public String name;
    public String number;
    public String positionName;
}
