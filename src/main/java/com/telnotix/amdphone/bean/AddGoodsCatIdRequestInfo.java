/*
 * Holds one goodsCataId string and is nested inside AddGoodsCatIdRequest.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsCatIdRequestInfo {
    public AddGoodsCatIdRequestInfo(String goodsCataId) {
        this.goodsCataId = goodsCataId;
    }

    public String goodsCataId;
}
