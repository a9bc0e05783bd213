/*
 * Callback receiving a status with a modify result string, and a status with a paged
 * ActionCouponDetail list.
 */
package com.telnotix.amdphone.viewbase.action;

import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;

import java.util.List;

public interface ActionModifyView {
    void Modify(int status, String ModifyResult);
    void getCouponResult(int status,PageSupperBean<List<ActionCouponDetail>> couponList);
}
