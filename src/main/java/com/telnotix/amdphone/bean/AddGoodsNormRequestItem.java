/*
 * Describes one spec combination with price and quantity. It allows up to three norm groups,
 * numbered 1 to 3, each with a name, an id, a detail id and a detail name.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsNormRequestItem {
    /**
     * New items start with status "0".
     */
    public String status = "0";
    public String goodsQty;
    public String shopPrice;
    public String normName1;
    public String normId1;
    public String normDetailId1;
    public String normDetailName1;
    public String normName2;
    public String normId2;
    public String normDetailId2;
    public String normDetailName2;
    public String normName3;
    public String normId3;
    public String normDetailId3;
    public String normDetailName3;
    public String normImageUrl;

    /**
     * goodsId and id are private, and no method in this class reads or writes them.
     */
    private String goodsId;
    private String id;
}
