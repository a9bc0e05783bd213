/*
 * One extended value of a goods item: the val with its column name and sort number, owner ids, and
 * version, status and creator and updater fields, all strings.
 */
package com.telnotix.amdphone.bean;

public class GoodsExtendsVal {
    public String id;
    public String supplierId;
    public String goodsId;
    public String goodsExtendsInfoId;
    public String val;
    public String storeId;
    public String columnName;
    public String sortNum;
    public String version;
    public String status;
    public String createName;
    public String createTime;
    public String updateName;
    public String updateTime;
}
