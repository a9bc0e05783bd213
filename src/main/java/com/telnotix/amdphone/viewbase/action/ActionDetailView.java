/*
 * Callback through which a screen receives a status code and a paged list of ActionCouponDetail
 * entries.
 */
package com.telnotix.amdphone.viewbase.action;

import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;

import java.util.List;

public interface ActionDetailView {
    void getCouponInfo(int status, PageSupperBean<List<ActionCouponDetail>> couponInfo);
}
