/*
 * Holds one balance operation: its type and value, commission amount, and bank success and
 * creation times.
 */
package com.telnotix.amdphone.bean;

public class BrokerageDetailBean {
    public String id;
    public String paymentsId;
    public String operationType;
    public String operationValue;
    public String bankTransactionSuccessTime;
    public String commissionAmount;
    public String createTime;
}
