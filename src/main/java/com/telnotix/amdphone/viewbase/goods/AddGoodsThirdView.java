/*
 * Callback that receives a status code and a list of ThirdGoodsType entries.
 */
package com.telnotix.amdphone.viewbase.goods;

import com.telnotix.amdphone.bean.goods.ThirdGoodsType;

import java.util.List;

public interface AddGoodsThirdView {
    void getTypeResult(int status, List<ThirdGoodsType> typeList);
}
