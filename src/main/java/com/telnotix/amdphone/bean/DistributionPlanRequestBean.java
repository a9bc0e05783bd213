/*
 * Carries a link between a distribution and goods, with a status, and is built through one of two
 * constructors.
 */
package com.telnotix.amdphone.bean;

public class DistributionPlanRequestBean {
    public String distributionId;
    public String id;
    public String normDetailPriceId;
    public String status;
    public String goodsId;

    /**
     * The full form sets all five fields; the arguments go in the order distributionId, id,
     * normDetailPriceId, status, goodsId.
     */
    public DistributionPlanRequestBean(String distributionId, String id, String normDetailPriceId, String status, String goodsId) {
        this.distributionId = distributionId;
        this.id = id;
        this.normDetailPriceId = normDetailPriceId;
        this.status = status;
        this.goodsId = goodsId;
    }

    /**
     * The short form sets only id and status, so distributionId, normDetailPriceId and goodsId
     * stay null.
     */
    public DistributionPlanRequestBean(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
