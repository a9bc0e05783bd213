/*
 * Declares three callbacks: loadComplete takes two booleans and a BookBean.DataBean, and
 * loadFailure takes a string.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BookBean;

public interface BookView {
    void loadComplete(boolean LoadMore, boolean isNoMore, BookBean.DataBean dataBean);

    void loadFailure(String result);

    void settlementSuccess();
}
