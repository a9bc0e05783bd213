/*
 * Declares three callbacks with an int result code; only the first also passes GoodsSelectorItem
 * data and an isEmpty flag.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsSelectorItem;

import java.util.ArrayList;

public interface GoodsManageFragView {
    void getGoodsManageResult(int result, ArrayList<GoodsSelectorItem> data, boolean isEmpty);

    void upGoodsResult(int result);

    void downGoodsResult(int result);
}
