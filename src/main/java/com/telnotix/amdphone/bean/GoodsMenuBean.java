/*
 * Menu entry for a goods category: a private catName plus an isSelect flag that starts false and
 * changes only through setSelect.
 */
package com.telnotix.amdphone.bean;

public class GoodsMenuBean {

    private String catName;
    boolean isSelect = false;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
