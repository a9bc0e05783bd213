/*
 * Holds only a goods id, set by the constructor.
 */
package com.telnotix.amdphone.bean;

public class QueryGoodsInfo {
    public String id;

    public QueryGoodsInfo(String id) {
        this.id = id;
    }
}
