/*
 * Describes a store with its contact details, image list and four running totals.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class ShopDetailInfo {
    public String name;
    public String address;
    public String phone;
    public String parentCatId;
    public String cityId;
    public String businessTime;
    public String contactPerson;
    public String createTime;
    public String supplierLogo;
    public ArrayList<ShopDetailImageBean> storeImageList;
    public String storeDesc;
    /**
     * The four totals start as "0" rather than null, so code that reads them before they are
     * assigned gets "0". All other fields start as null.
     */
    public String storeCashTotal = "0";
    public String storeWithdrawTotal = "0";
    public String distributionCashTotal = "0";
    public String waitDistributionSum = "0";

}
