/*
 * Holds one banner record: name, picture and link address, sort, display window, status and audit
 * fields.
 */
package com.telnotix.amdphone.bean;

public class BannerBean {
    public String id;
    public String version;
    public String supplierType;
    public String adSpaceId;
    public String adName;
    public String picAddress;
    public String adLinkAddress;
    /**
     * sort, startTime and endTime are strings, so comparing them directly orders them as text;
     * parse them before any numeric or time comparison.
     */
    public String sort;
    public String startTime;
    public String endTime;
    public String status;
    public String createTime;
    public String updateTime;
    public String createName;
    public String updateName;
}
