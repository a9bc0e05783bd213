/*
 * Declares six callbacks, each led by an int result code. Four share names and parameter types
 * with AddGoodsView, updateGoodsResult matches the shape of AddGoodsResult, and getGoodsInfoResult
 * adds a QueryGoodsForIdBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.AddGoodsNormsItem;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.bean.QueryGoodsForIdBean;

import java.util.ArrayList;

public interface UpdateGoodsView {
    void getCatTypeInfoResult(int result, ArrayList<GoodsWindowTypeBean> inputInfos);

    void updateGoodsResult(int result);

    void upLoadLogoImageResult(int result, ArrayList<String> inputInfos);

    void upLoadNormImageResult(int result, ArrayList<String> inputInfos);

    void getGoodsInfoResult(int result, QueryGoodsForIdBean inputInfo);

    void getNormsInfoResult(int result, ArrayList<AddGoodsNormsItem> inputInfos);
}
