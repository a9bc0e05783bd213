/*
 * Holds one goods image record; the constructor sets only imageUrl.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsPicInfo {
    /**
     * Every other field, including id and imageSort, stays null after construction.
     */
    public AddGoodsPicInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String id;
    public String goodsId;
    public String imageUrl;
    public String imageStatus;
    public String imageSort;
    public String version;
}
