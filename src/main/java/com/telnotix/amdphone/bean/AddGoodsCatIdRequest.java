/*
 * Wraps an AddGoodsCatIdRequestInfo under the field name resGoodsNormPro, which the constructor
 * sets.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsCatIdRequest {
    public AddGoodsCatIdRequest(AddGoodsCatIdRequestInfo resGoodsNormPro) {
        this.resGoodsNormPro = resGoodsNormPro;
    }

    public AddGoodsCatIdRequestInfo resGoodsNormPro;
}
