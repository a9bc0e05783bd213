/*
 * Declares a success callback carrying a DetailBean and an error callback with no arguments.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.DetailBean;

public interface DetailView {
    void successResult(DetailBean account);
    void errorResult();
}
