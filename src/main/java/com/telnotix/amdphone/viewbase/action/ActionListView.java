/*
 * Callback with two results: a status with a paged ActionBean list, and a bare status from delete.
 */
package com.telnotix.amdphone.viewbase.action;

import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionBean;

import java.util.List;

public interface ActionListView {
    void loadList(int status,PageSupperBean<List<ActionBean>> page);
    void del(int status);
}
