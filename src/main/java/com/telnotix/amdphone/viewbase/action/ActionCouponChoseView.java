/*
 * Callback through which a coupon-picking screen receives a status code and one paged
 * ActionCouponList result.
 */
package com.telnotix.amdphone.viewbase.action;

import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponList;

import java.util.List;

public interface ActionCouponChoseView {
    void loadList(int status,PageSupperBean<List<ActionCouponList>> page);
}
