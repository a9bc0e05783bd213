/*
 * Groups a full goods submission: core info, description, extension, image list, extend values and
 * per-norm prices.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class AddGoodsRequestBean {
    public AddGoodsInfo resGoods;
    public AddGoodsDescInfo resGoodsDesc;
    public AddGoodsExtendInfo resGoodsExtend;
    public ArrayList<AddGoodsPicInfo> resGoodsImages;
    public ArrayList<GoodsExtendsVal> resGoodsExtendsVals;
    public ArrayList<AddGoodsNormRequestItem> resGoodsNormDetailPrices;

    /**
     * These supplierId and storeId fields are separate from the ones on AddGoodsInfo, so setting
     * one does not set the other.
     */
    public String supplierId;
    public String storeId;
}
