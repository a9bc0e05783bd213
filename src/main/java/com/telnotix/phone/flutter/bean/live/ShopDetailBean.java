/*
 * Store detail response wrapping a ShopDetailInfo together with a timestamp string.
 */
package com.telnotix.phone.flutter.bean.live;

public class ShopDetailBean {
    public ShopDetailInfo data;
    public String timestamp;
}
