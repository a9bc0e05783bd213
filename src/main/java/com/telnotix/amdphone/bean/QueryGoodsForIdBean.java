/*
 * Bundles the parts of one goods record. These are the base info, description, category and
 * extension objects, plus lists of images, norms, extends info and norm detail prices.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class QueryGoodsForIdBean {
    public AddGoodsInfo resGoods;
    public AddGoodsDescInfo resGoodsDesc;
    public GoodsCatResponseBean resGoodsCat;
    public ArrayList<AddGoodsPicInfo> resGoodsImages;
    public AddGoodsExtendInfo resGoodsExtend;
    public ArrayList<AddGoodsNormsItem> resGoodsNormProVos;
    public ArrayList<GoodsExtendsInfo> resGoodsExtendsInfoVos;
    public ArrayList<AddGoodsNormRequestItem> resGoodsNormDetailPrices;
}
