/*
 * Declares two callbacks with an int result code; one adds a GoodsWindowTypeBean list and the
 * other a string.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsWindowTypeBean;

import java.util.ArrayList;

public interface GoodsTypeManageView {
    void getCatTypeInfoResult(int result, ArrayList<GoodsWindowTypeBean> typeList);

    void updateCatTypeResult(int result, String data);
}
