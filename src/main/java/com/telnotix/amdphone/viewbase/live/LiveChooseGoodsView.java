/*
 * Callback delivering a status code and a PageSupperBean that wraps a LiveGoods list.
 */
package com.telnotix.amdphone.viewbase.live;

import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;

import java.util.List;

public interface LiveChooseGoodsView {

    void getGoodsResult(int status , PageSupperBean<List<LiveGoods>> data);
}
