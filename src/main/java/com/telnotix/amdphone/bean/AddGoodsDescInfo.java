/*
 * Holds a goods description record with separate PC and app detail text.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsDescInfo {
    public String id;
    public String goodsId;
    public String version;
    public String goodsDetailPcDesc;
    public String goodsDetailAppDesc;

}
