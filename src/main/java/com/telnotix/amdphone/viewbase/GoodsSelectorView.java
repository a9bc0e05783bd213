/*
 * Declares two callbacks with matching parameters: an int result code, an ArrayList of
 * GoodsSelectorItem and an isEmpty flag.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsSelectorItem;

import java.util.ArrayList;

public interface GoodsSelectorView {
    void getGoodsInfoResult(int result, ArrayList<GoodsSelectorItem> data, boolean isEmpty);

    void loadMoreGoodsInfoResult(int result, ArrayList<GoodsSelectorItem> data, boolean isEmpty);
}
