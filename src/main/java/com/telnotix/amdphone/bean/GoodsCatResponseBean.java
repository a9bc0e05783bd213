/*
 * Goods category entry with id, level, parent id and name, all held as strings.
 */
package com.telnotix.amdphone.bean;

//商品分类返回实体
public class GoodsCatResponseBean {
    public String catLevel;
    public String id;
    public String catParentId;
    public String catName;


}
