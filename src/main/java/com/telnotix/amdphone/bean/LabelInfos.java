/*
 * One label: id, classifyId, labelName, sort and audit strings, plus a mutable isSelector flag.
 */
package com.telnotix.amdphone.bean;

public class LabelInfos {
    public String id;
    public String classifyId;
    public String labelName;
    public String sort;
    public String version;
    public String status;
    public String createName;
    public String createTime;
    public String updateName;
    public String updateTime;
    public boolean isSelector;
}
