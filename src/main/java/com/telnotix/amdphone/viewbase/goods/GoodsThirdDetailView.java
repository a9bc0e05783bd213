/*
 * Callback with three results, each led by a status code: one ThirdGoodsInfo, a list of
 * GoodsWindowTypeBean entries, and a message string from the add call.
 */
package com.telnotix.amdphone.viewbase.goods;

import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;

import java.util.List;

public interface GoodsThirdDetailView {
    void getDataResult(int status, ThirdGoodsInfo data);
    void getCatTypeInfoResult(int status, List<GoodsWindowTypeBean> catTypeInfoList);
    void AddResult(int status, String msg);
}
