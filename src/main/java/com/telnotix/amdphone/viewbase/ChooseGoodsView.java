/*
 * Declares one callback pairing an int result code with a GoodsAllBean.DataBean.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsAllBean;

public interface ChooseGoodsView {
    void getGoodsResult(int result, GoodsAllBean.DataBean data);
}
