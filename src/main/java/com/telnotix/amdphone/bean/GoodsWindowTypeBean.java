/*
 * Showcase goods category: category fields as strings, a local isSelect flag, and resGoodsCatVos
 * holding child entries of this same type, so categories nest recursively.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

//橱窗商品分类
public class GoodsWindowTypeBean {
   public String id;
   public String version;
   public String catName;
   public String catPhoneIcon;
   public String catParentId;
   public String catLevel;
   public String status;
   public String countGoods;
   public String isCanUseUniformPriceAdjustment;
   public boolean isSelect;

    public ArrayList<GoodsWindowTypeBean> resGoodsCatVos;

}
