/*
 * Extends BaseBean with two independent PosPrintBean lists, templateList and
 * templateListForDisplay, which are read and written only through getters and setters.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

public class BookDetailBean extends BaseBean {

    /**
     * Both lists start null, and the getters return the stored reference. Callers must check for
     * null, and any change to a returned list changes this bean's state.
     */
    private List<PosPrintBean> templateList;
    private List<PosPrintBean> templateListForDisplay;

    public List<PosPrintBean> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<PosPrintBean> templateList) {
        this.templateList = templateList;
    }

    public List<PosPrintBean> getTemplateListForDisplay() {
        return templateListForDisplay;
    }

    /**
     * Setting one list leaves the other untouched; if the two lists must match, the caller has to
     * keep them in step.
     */
    public void setTemplateListForDisplay(List<PosPrintBean> templateListForDisplay) {
        this.templateListForDisplay = templateListForDisplay;
    }
}
