/*
 * Declares one callback pairing an int result code with EmployeeManageInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.EmployeeManageInfo;

public interface EmployeeManageView {
    void getEmployeeListResult(int result, EmployeeManageInfo inputInfo);
}
