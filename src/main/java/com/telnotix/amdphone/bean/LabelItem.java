/*
 * Label group: classifyName, enable flag, owner ids, classifyAttr and audit strings, with
 * baseLabelInfos holding the group's labels.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class LabelItem {
    public String id;
    public String classifyName;
    public String isEnable;
    public String version;
    public String status;
    public String createName;
    public String createTime;
    public String updateName;
    public String updateTime;
    public String supplierId;
    public String storeId;
    public String classifyAttr;



    public ArrayList<LabelInfos> baseLabelInfos;
}
