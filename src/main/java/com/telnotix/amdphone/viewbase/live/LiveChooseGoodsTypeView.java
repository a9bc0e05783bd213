/*
 * Callback delivering a status code and a SupperBean that wraps a LiveType list.
 */
package com.telnotix.amdphone.viewbase.live;

import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveType;

import java.util.List;

public interface LiveChooseGoodsTypeView {

    void getGoodsTypeResult(int status , SupperBean<List<LiveType>> data);
}
