package com.telnotix.amdphone.bean;

//商品列表排序
public class GoodsManageData {
    /**
     * Both values are Strings; orderByField takes one of the names listed below, which mix
     * camelCase and snake_case, so they must be copied exactly.
     */
    public GoodsManageData(String isAsc,String orderByField){
        this.isAsc=isAsc;
        this.orderByField=orderByField;
    }
    public String isAsc;          //是否按升序排序
    public String orderByField;   /*排序字段
                                         goodsSellQty 销量
                                         goods_stock_num 库存
                                         goods_sn 编号
                                         goodsName 商品名字
                                         goodsSurprice 日常价格
                                         goodsMarketprice 活动价格
                                         countGoods  所属分组
										 goods_label  商品类型
									 */
}
