/*
 * Category payload with three constructors that each fill only some of catName, catParentId, id
 * and version.
 */
package com.telnotix.amdphone.bean;

public class GoodsTypeStateBean {
    /**
     * Name-and-parent form; id and version stay null.
     */
    public GoodsTypeStateBean(String catName, String catParentId) {
        this.catName = catName;
        this.catParentId = catParentId;
    }

    /**
     * Id-only form; the other three fields stay null.
     */
    public GoodsTypeStateBean(String id) {
        this.id = id;
    }


    /**
     * Fills all four fields.
     */
    public GoodsTypeStateBean(String catName, String catParentId, String id, String version) {
        this.catName = catName;
        this.catParentId = catParentId;
        this.id = id;
        this.version = version;
    }

    public String catName;
    public String catParentId;
    public String id;
    public String version;

}
