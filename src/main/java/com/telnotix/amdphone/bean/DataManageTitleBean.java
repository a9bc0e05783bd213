/*
 * Pairs a title with a selection flag; the constructor sets both, and both stay mutable
 * afterwards.
 */
package com.telnotix.amdphone.bean;

public class DataManageTitleBean {
    public String title;
    public boolean isSelect;

    public DataManageTitleBean(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }
}
