/*
 * Holds one plan setting row in which the type codes and values are all Strings. A commission type
 * is therefore compared as text such as "1", and a value such as "500.00" must be parsed before
 * arithmetic.
 */
package com.telnotix.amdphone.bean;

public class PlanManageItem {
    public String id;
    public String distributionCommissionType;//"distributionCommissionType":"1",//分销佣金类型1.配额2.比例
    public String percentageValue;//"percentageValue":"500.00",//比例值（为1、3-6级分销配置）
    public String distributionId;//"distributionId":"4282254674367820813",//分销计划id（为1、3-6级分销配置）
    public String distributionType;//"distributionType":"1",//分销员类型（0：v0，1：一级分销，2：二级分销）
    public String roleType;//0：v0，1：一级分销，2：二级分销
    public String quotaValue;//"quotaValue":"500.00",//配额值
    public String isTertiaryDistribution;//"isTertiaryDistribution":"0",//是否开启三级及以上分销 0.否1.是“
}
