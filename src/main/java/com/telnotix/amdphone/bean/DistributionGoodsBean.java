/*
 * Holds one goods entry for distribution. It links the distribution, goods, norm price and
 * category ids with name, price, image and status data for display.
 */
package com.telnotix.amdphone.bean;

public class DistributionGoodsBean {
    /**
     * isSelect is the only boolean field and is false on each new instance.
     */
    public boolean isSelect;
    public String distributionGoodsRefId;
    public String distributionId;
    public String distributionName;
    public String goodsId;
    public String goodsName;
    public String shopPrice;
    public String normDetailInfo;
    public String normDetailPriceId;
    public String catId;
    public String catName;
    public String imageUrl;
    public String distributionStatus;
}
