/*
 * Holds one row of a sectioned POS goods list. Header rows pass a category title to the
 * SectionEntity base, while item rows carry goods fields, two spec lists, a local quantity and a
 * selection flag. hasAttrs tells callers whether spec-price combinations exist. numAdd and numSub
 * change the quantity, and numSub's lower bound is chosen by its caller. The nested
 * GoodsNormProBeanForPOSListBean groups named spec options, and
 * GoodsNormDetailPriceBeanForPOSListBean is one priced combination of up to three options whose
 * equality covers only its ids.
 */
package com.telnotix.amdphone.bean;

import android.util.Log;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * POS用的实体
 */
public class GoodsAllDetailBean extends SectionEntity implements Serializable {

    /**
     * The fixed serialVersionUID lets instances serialized by one build load in another; changing
     * it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8880534028010386271L;

    /**
     * Starts as the empty string; only the constructor that takes attrsName overwrites it, so
     * objects from the imgUrl constructor keep it empty.
     */
    public String attrsName = "";
    public int attrsNum = 0;
    /**
     * Local quantity starting at 0, set by the two full constructors, setNum, numAdd and numSub.
     */
    private int num = 0;
    /**
     * Stays -1 when the no-arg or header constructors are used; the full constructors replace it
     * with the caller's value.
     */
    private int waitId=-1;
    private Long id;
    private String goodsCode;
    private String goodsId;
    private String goodsName;
    private String shopPrice;
    private String catName;
    private String modifyPrice;
    private String goodsImg;
    private String goodsSn;
    /**
     * Read and written by both isSelect/setSelect and getIsSelect/setIsSelect, which share this
     * one field.
     */
    private boolean isSelect;
    /**
     * Spec-price combinations; hasAttrs looks at this list alone.
     */
    private List<GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList;
    private List<GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList;
    private String discount;

    //第一级别可以显示属性的
    public GoodsAllDetailBean() {
        // Creates an item row (not a header) with an empty title; every goods field stays null
        // apart from the field defaults above.
        super(false, "");
    }

    //有图片的返回值
    public GoodsAllDetailBean(Long id, String goodsCode, String goodsId, String goodsName, String shopPrice, String catName, String modifyPrice, String attrsName, String goodsImg, String goodsSn, boolean isSelect, List<GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList, List<GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList, int num, int waitId,String discount) {
        // False marks an item row; both list arguments are stored as the caller's own references,
        // so later edits to those lists show through this bean.
        super(false, "");
        this.id = id;
        this.goodsCode = goodsCode;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.shopPrice = shopPrice;
        this.catName = catName;
        this.modifyPrice = modifyPrice;
        this.attrsName = attrsName;
        this.goodsImg = goodsImg;
        this.goodsSn = goodsSn;
        this.isSelect = isSelect;
        this.goodsNormDetailPriceBeanForPOSList = goodsNormDetailPriceBeanForPOSList;
        this.goodsNormProBeanForPOSList = goodsNormProBeanForPOSList;
        this.num = num;
        this.waitId = waitId;
        this.discount=discount;
    }


    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }


    /**
     * True only for a non-null, non-empty combination list; goodsNormProBeanForPOSList is not
     * consulted. A null list gives false, an empty list false, one entry true.
     */
    public boolean hasAttrs(){
       return getGoodsNormDetailPriceBeanForPOSList()!=null&&getGoodsNormDetailPriceBeanForPOSList().size()>0;
    }


    /**
     * Same as the constructor above except attrsName is not a parameter and stays empty, and the
     * image arrives last as imgUrl.
     */
    public GoodsAllDetailBean(Long id, String goodsCode, String goodsId, String goodsName, String shopPrice, String catName, String modifyPrice, String goodsSn, boolean isSelect, List<GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList, List<GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList, int num, int waitId,String discount,String imgUrl) {
        super(false, "");
        this.id = id;
        this.goodsCode = goodsCode;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.shopPrice = shopPrice;
        this.catName = catName;
        this.modifyPrice = modifyPrice;
        this.goodsSn = goodsSn;
        this.isSelect = isSelect;
        this.goodsNormDetailPriceBeanForPOSList = goodsNormDetailPriceBeanForPOSList;
        this.goodsNormProBeanForPOSList = goodsNormProBeanForPOSList;
        this.num = num;
        this.waitId = waitId;
        this.discount=discount;
        this.goodsImg=imgUrl;
    }

    /**
     * Row with an empty section title; catName stays null, so getCatName returns the fallback
     * label.
     */
    public GoodsAllDetailBean(boolean isHeader) {
        super(isHeader, "");

    }

    /**
     * The same string becomes both the base class section title and catName, so getCatName returns
     * it until setCatName changes it.
     */
    public GoodsAllDetailBean(boolean isHeader, String catName) {
        super(isHeader, catName);
        this.catName = catName;


    }

    public boolean isSelect() {
        return isSelect;
    }




    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }






    public String getModifyPrice() {
        return modifyPrice;
    }

    public void setModifyPrice(String modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public String getCatName() {
        // A null catName yields the fixed fallback label instead of null; an empty string is
        // returned unchanged.
        return catName == null ? "未分类" : catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getNum() {
        // Each read also writes an error-level log line tagged OnChanger with the current count.
        Log.e("OnChanger","menuItemCount getNum"+num);
        return num;
    }

    public void setNum(int num) {

        this.num = num;
    }

    /**
     * Increments with no upper limit.
     */
    public void numAdd() {
        num++;
    }

    /**
     * Decrements by one, then clamps any result of zero or below: to 1 when canZero is false, to 0
     * when true. With num 1, canZero false gives 0 then 1, while canZero true gives 0.
     */
    public void numSub(boolean canZero) {
        Log.e("num:", "numb:" + num + " canZero:" + canZero);
        num--;
        Log.e("num:", "numb2:" + num + " canZero:" + canZero);
        // The clamp also catches counts already zero or negative before the call; a start of -3
        // ends at 1 or 0 as well.
        if (num <= 0) {
            if (!canZero)
                num = 1;
            else num = 0;
        }
        Log.e("num:", "numb3:" + num + " canZero:" + canZero);
    }

    public int getWaitId() {
        return waitId;
    }

    public void setWaitId(int waitId) {
        this.waitId = waitId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public List<GoodsNormDetailPriceBeanForPOSListBean> getGoodsNormDetailPriceBeanForPOSList() {
        return goodsNormDetailPriceBeanForPOSList;
    }

    public void setGoodsNormDetailPriceBeanForPOSList(List<GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList) {
        this.goodsNormDetailPriceBeanForPOSList = goodsNormDetailPriceBeanForPOSList;
    }

    public List<GoodsNormProBeanForPOSListBean> getGoodsNormProBeanForPOSList() {
        return goodsNormProBeanForPOSList;
    }

    public void setGoodsNormProBeanForPOSList(List<GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList) {
        this.goodsNormProBeanForPOSList = goodsNormProBeanForPOSList;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * One spec group: normName plus the options it offers, each an id and name pair in the nested
     * class.
     */
    public static class GoodsNormProBeanForPOSListBean implements Serializable {
        /**
         * normName : 气泡
         * goodsNormDetailBeanForPOSList : []
         */
        private static final long serialVersionUID = -6189867051004995645L;

        private String normName;
        private List<GoodsNormDetailBeanForPOSListBean> goodsNormDetailBeanForPOSList;

        public String getNormName() {
            return normName;
        }

        public void setNormName(String normName) {
            this.normName = normName;
        }

        public List<GoodsNormDetailBeanForPOSListBean> getGoodsNormDetailBeanForPOSList() {

            return goodsNormDetailBeanForPOSList;
        }

        public void setGoodsNormDetailBeanForPOSList(List<GoodsNormDetailBeanForPOSListBean> goodsNormDetailBeanForPOSList) {
            this.goodsNormDetailBeanForPOSList = goodsNormDetailBeanForPOSList;
        }

        /**
         * One option inside a spec group, with its id and display name as strings.
         */
        public static class GoodsNormDetailBeanForPOSListBean implements Serializable {
            /**
             * normDetailId : 158
             * normDetailName : 无气
             */
            private static final long serialVersionUID = -6539470748609447929L;

            private String normDetailId;
            private String normDetailName;

            public String getNormDetailId() {
                return normDetailId;
            }

            public void setNormDetailId(String normDetailId) {
                this.normDetailId = normDetailId;
            }

            public String getNormDetailName() {
                return normDetailName;
            }

            public void setNormDetailName(String normDetailName) {
                this.normDetailName = normDetailName;
            }
        }
    }


    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getAttrsName() {
        return attrsName;
    }

    public void setAttrsName(String attrsName) {
        this.attrsName = attrsName;
    }

    /**
     * One priced combination of up to three spec options, with a combination id and price string;
     * num and priceSelect sit beside these fields.
     */
    public static class GoodsNormDetailPriceBeanForPOSListBean implements Serializable {
        /**
         * normDetailId1 : 71
         * normDetailName1 : 黑色
         * normDetailId2 : 140
         * normDetailName2 : 气泡
         * normDetailPriceId : 675
         * normDetailId3 : ''
         * normDetailName3 : ''
         */

        /**
         * num 这个num不是接口返回的。是本地加进去的。
         * priceSelect也是一样
         */
        private static final long serialVersionUID = 7304087669372555289L;

        /**
         * Excluded from equals and hashCode, so changing the count never changes which combination
         * this object matches or its hash bucket.
         */
        private int num;

        /**
         * Also outside equality, like num.
         */
        private boolean priceSelect;

        private String normDetailId1;
        private String normDetailName1;
        private String normDetailId2;
        private String normDetailName2;
        private String normDetailId3;
        private String normDetailName3;
        /**
         * 规格id
         */
        private String normDetailPriceId;
        /**
         * Excluded from equals and hashCode, as are the three option names.
         */
        private String shopPrice;



        /**
         * Null-aware string comparison: true when both are null, false when exactly one is,
         * otherwise String.equals. For example null and "" compare unequal, "5" and "5" equal.
         */
        public boolean euqalsS(String s1,String s2){
          if((s1==null&&s2!=null)||(s1!=null&&s2==null)){
              return false;
          }else  if (s1==null&&s2==null)return true;
          else return s1.equals(s2);
        }


        /**
         * Two combinations are equal when normDetailId1, normDetailId2, normDetailId3 and
         * normDetailPriceId all match under euqalsS, so copies with different counts or selection
         * compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false before any field check.
            if (!(obj instanceof GoodsNormDetailPriceBeanForPOSListBean)) {
                return false;
            }


            GoodsNormDetailPriceBeanForPOSListBean o = (GoodsNormDetailPriceBeanForPOSListBean) obj;

            if(!euqalsS(normDetailId1,o.getNormDetailId1()))return false;
            if(!euqalsS(normDetailId2,o.getNormDetailId2()))return false;
            if(!euqalsS(normDetailId3,o.getNormDetailId3()))return false;
            if(!euqalsS(normDetailPriceId,o.getNormDetailPriceId()))return false;

            return true;
        }

        /**
         * Folds the same four ids as equals, in order, with multiplier 31 and 0 for null, keeping
         * equal objects on equal hashes; if equals gains or loses a field, this array must change
         * too. With normDetailId1 "a" (hash 97) and the rest null: 97, 3007, 93217, 2889727.
         */
        @Override
        public int hashCode() {
            int h = 0;
            for (String s : new String[]{normDetailId1, normDetailId2, normDetailId3, normDetailPriceId}) {
                h = 31 * h + (s == null ? 0 : s.hashCode());
            }
            return h;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isPriceSelect() {
            return priceSelect;
        }

        public void setPriceSelect(boolean priceSelect) {
            this.priceSelect = priceSelect;
        }

        public String getNormDetailId3() {
            return normDetailId3;
        }

        public void setNormDetailId3(String normDetailId3) {
            this.normDetailId3 = normDetailId3;
        }

        public String getNormDetailId1() {
            return normDetailId1;
        }

        public void setNormDetailId1(String normDetailId1) {
            this.normDetailId1 = normDetailId1;
        }

        public String getNormDetailId2() {
            return normDetailId2;
        }

        public void setNormDetailId2(String normDetailId2) {
            this.normDetailId2 = normDetailId2;
        }

        public String getNormDetailName1() {
            return normDetailName1;
        }

        public void setNormDetailName1(String normDetailName1) {
            this.normDetailName1 = normDetailName1;
        }

        public String getNormDetailName2() {
            return normDetailName2;
        }

        public void setNormDetailName2(String normDetailName2) {
            this.normDetailName2 = normDetailName2;
        }

        public String getNormDetailName3() {
            return normDetailName3;
        }

        public void setNormDetailName3(String normDetailName3) {
            this.normDetailName3 = normDetailName3;
        }

        public String getNormDetailPriceId() {
            return normDetailPriceId;
        }

        public void setNormDetailPriceId(String normDetailPriceId) {
            this.normDetailPriceId = normDetailPriceId;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }
    }

}
