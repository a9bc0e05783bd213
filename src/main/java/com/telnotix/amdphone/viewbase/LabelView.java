/*
 * Declares three callbacks with an int result code. Two pass lists, of LabelSelectorItem and of
 * LabelItem, and the last passes nothing more.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.LabelItem;
import com.telnotix.amdphone.bean.LabelSelectorItem;

import java.util.ArrayList;

public interface LabelView {
    void loadLabelResult(int result, ArrayList<LabelSelectorItem> com);

    void getLabelInfoResult(int result, ArrayList<LabelItem> com);

    void saveLabelResult(int result);
}
