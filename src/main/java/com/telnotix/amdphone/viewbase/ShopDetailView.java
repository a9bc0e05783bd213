/*
 * Declares six callbacks. SuccessResult carries a ShopDetailBean, three others take no arguments,
 * and two pair an int result code with a list of strings.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.ShopDetailBean;

import java.util.ArrayList;

public interface ShopDetailView {
    void SuccessResult(ShopDetailBean data);
    void ErrorResult();
    void updateSuccess();
    void updateError();

    void upLoadNormImageResult(int result, ArrayList<String> inputInfos);

    void upLoadLogoImageResult(int result, ArrayList<String> inputInfos);
}
