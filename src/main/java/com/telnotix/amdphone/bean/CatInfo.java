/*
 * Holds one category record with sort, status flags, a recommend flag and audit fields. It is
 * Serializable.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class CatInfo implements Serializable {
    public String id;
    public String catName;
    public String supplierId;
    public String sort;
    public String status;
    public String createTime;
    public String updateTime;
    public String createName;
    public String updateName;
    public String catStatus;
    public String isRecommend;

    /**
     * newCatName is a separate field from catName, and writing one leaves the other unchanged.
     */
    public String newCatName;
}
