/*
 * Plain holder for one live-stream category: a string id and a category name, each with an
 * unchecked getter and setter.
 */
package com.telnotix.amdphone.bean.live;

/**
 * Description:<br>
 * 直播分类实体
 */
public class LiveType {

    private String id;
    private String catName;

    public String getCatName() {
        return catName;
    }

    public String getId() {
        return id;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
