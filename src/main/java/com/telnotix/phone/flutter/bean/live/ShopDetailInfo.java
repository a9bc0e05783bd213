/*
 * Store profile with category and city ids, name, logo, hours, address, image list, description,
 * phone, contact person and create time.
 */
package com.telnotix.phone.flutter.bean.live;

import java.util.ArrayList;

public class ShopDetailInfo {
    /**
     * The four money totals start as the string "0". When a value is never set, they read "0"
     * rather than null.
     */
    public String storeCashTotal = "0";
    public String storeWithdrawTotal = "0";
    public String distributionCashTotal = "0";
    public String waitDistributionSum = "0";

    public String parentCatId;
    public String cityId;
    public String name;
    public String supplierLogo;
    public String businessTime;
    public String address;
    public ArrayList<ShopDetailImageBean> storeImageList;
    public String storeDesc;
    public String phone;
    public String contactPerson;
    public String createTime;

}
