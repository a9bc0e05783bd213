/*
 * Holds one norm value entry tied to a normId, with its own status string.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsNormsInfo {
    public String id;
    public String normValue;
    public String normId;
    public String status;
}
