/*
 * Goods entry for a selector list: ids, name, code, stock and price strings, image, description,
 * an int status, share link data and a local isSelector flag.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.bean.goods.ThirdGoodsDetail;

public class GoodsSelectorItem {
    public String id;
    public String goodsId;
    public String goodsName;
    public String goodsCode;
    public String goodsStockNum;
    public String sellPriceSection;
    public String marketPrice;
    public String shopPrice;
    public String goodsImg;
    public String goodsDesc;
    public int goodsStatus;
    /**
     * Unlike the flat price strings above, this nests a whole ThirdGoodsDetail object.
     */
    public ThirdGoodsDetail resGoodsNormDetailPrice;

    public String shareUrl;
    public String shareImage;
    //是否已经选择了
    public boolean isSelector;
}
