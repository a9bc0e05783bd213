/*
 * Callback with five results, each led by a status code: a LiveGoods list with a load-more flag,
 * three plain SupperBean replies, and a list of strings.
 */
package com.telnotix.amdphone.viewbase.live;

import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;

import java.util.List;

public interface LiveSelectedGoodsView {

    void getGoodsResult(int status , List<LiveGoods> data , boolean isLoadMore);

    void setLiveStatusResult(int status , SupperBean supperBean);

    void downGoodsResult(int status , SupperBean supperBean);

    void downGoodsCountResult(int status , List<String> data);

    void uploadAnchorGoodsResut(int status , SupperBean supperBean);
}
