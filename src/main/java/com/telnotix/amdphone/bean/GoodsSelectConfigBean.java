/*
 * One configuration record: id, status, category, name, updater, and valueForBoolean, which is
 * held as a string.
 */
package com.telnotix.amdphone.bean;

public class GoodsSelectConfigBean {
    public String id;
    public String status;
    public String valueForBoolean;
    public String configCat;
    public String configName;
    public String updateName;
}
