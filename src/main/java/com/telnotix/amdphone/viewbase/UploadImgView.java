/*
 * Declares one callback pairing an int result code with a SupperBean wrapping a List of strings.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.base.SupperBean;

import java.util.List;

public interface UploadImgView {
    void loadImgResult(int result, SupperBean<List<String>> data);
}
