package com.telnotix.amdphone.bean;

/**
 * Label row; markCount is a String and must be parsed to count.
 */
public class LabelSelectorItem {
    public String labelId;   //标签id
    public String labelName;    //标签名称
    public String classifyId;   //分组id
    public String markCount;     //标记数量
    public String classifyAttr;   //分组属性
}
