/*
 * Hands the chosen category's name and id back through selectType.
 */
package com.telnotix.amdphone.listener;

/**
 * 商品分类弹窗中选中一个分类的回调
 */
public interface SelectWindowTypeListener {
    void selectType(String catName, String catId);
}
