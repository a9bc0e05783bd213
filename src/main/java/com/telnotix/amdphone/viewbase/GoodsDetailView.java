/*
 * Declares one callback pairing an int result code with an ArrayList of strings.
 */
package com.telnotix.amdphone.viewbase;

import java.util.ArrayList;

public interface GoodsDetailView {
    void upLoadLogoImageResult(int result, ArrayList<String> inputInfos);
}
