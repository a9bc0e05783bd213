/*
 * Callback receiving a status, a ThirdGoodsInfo list, and a reloadData flag for the shown data.
 */
package com.telnotix.amdphone.viewbase.goods;

import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;

import java.util.List;

public interface GoodsThirdView {
    void getDataResult(int status, List<ThirdGoodsInfo> thirdGoodsInfoList, boolean reloadData);

}
