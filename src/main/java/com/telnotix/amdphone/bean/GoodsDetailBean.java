/*
 * One serializable block of goods detail content, holding the type string alongside separate image
 * and text fields.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

/**
 * 商品图文详情结构
 */

public class GoodsDetailBean implements Serializable {

    /**
     * Q:图文详情：富文本编辑器添加的是什么编辑器，选择商品图文详情的数据格式是什么样？
     * A:按照"1,2(1图片,2文字)|图片链接|文字内容"格式发送
     */
    public String type;
    public String image;
    public String text;
}
