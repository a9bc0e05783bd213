package com.telnotix.amdphone.listener;

/**
 * 分类管理列表的修改/删除回调
 */
public interface GoodsTypeUpdateListener {
    /**
     * @param type        0：修改分类；1：删除分类
     * @param catName     分类名称
     * @param catId       分类id
     * @param version     分类版本
     * @param catParentId 父分类id，顶级分类为null
     */
    void updateTypeCat(int type, String catName, String catId, String version, String catParentId);
}
