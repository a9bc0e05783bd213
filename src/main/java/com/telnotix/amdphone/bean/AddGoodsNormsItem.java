/*
 * Describes one norm, with its values held in resGoodsTypeVals.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class AddGoodsNormsItem {
    public String id;
    public String normName;
    public String goodsCataId;
    public String status;
    public ArrayList<AddGoodsNormsInfo> resGoodsTypeVals;

    /**
     * The selection flag is false on each new instance.
     */
    public boolean isSelect;
}
