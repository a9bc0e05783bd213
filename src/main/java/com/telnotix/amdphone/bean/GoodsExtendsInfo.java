/*
 * Wraps a single GoodsExtendsVal under the field resGoodsExtendsVal, adding nothing else.
 */
package com.telnotix.amdphone.bean;

public class GoodsExtendsInfo {
    public GoodsExtendsVal resGoodsExtendsVal;
}
