/*
 * Declares five callbacks, each passing an int result code first. Four of them also carry a list
 * payload: GoodsWindowTypeBean items, image strings or AddGoodsNormsItem entries.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.AddGoodsNormsItem;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;

import java.util.ArrayList;

public interface AddGoodsView  {
    void getCatTypeInfoResult(int result, ArrayList<GoodsWindowTypeBean> typeList);

    /**
     * The capitalized name is part of the contract, so implementers must match it exactly.
     */
    void AddGoodsResult(int result);

    void upLoadLogoImageResult(int result, ArrayList<String> inputInfos);

    void upLoadNormImageResult(int result, ArrayList<String> inputInfos);

    void getNormsInfoResult(int result, ArrayList<AddGoodsNormsItem> inputInfos);
}
