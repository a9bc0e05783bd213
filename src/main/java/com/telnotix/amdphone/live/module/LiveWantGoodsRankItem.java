/*
 * One ranking row holding room number, goods id and name, an id and a times value, all as strings.
 */
package com.telnotix.amdphone.live.module;

public class LiveWantGoodsRankItem {
    public String id;
    public String roomNumber;
    public String goodsId;
    public String goodsName;
    public String times;
}
