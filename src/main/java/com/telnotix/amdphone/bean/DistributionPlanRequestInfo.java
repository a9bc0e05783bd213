/*
 * Wraps a list of DistributionPlanRequestBean entries in one public field; the constructor stores
 * the caller's own list, uncopied.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class DistributionPlanRequestInfo {
    public DistributionPlanRequestInfo( ArrayList<DistributionPlanRequestBean> distributionGoodsRefs){
        this.distributionGoodsRefs=distributionGoodsRefs;
    }
    public ArrayList<DistributionPlanRequestBean> distributionGoodsRefs;


}
