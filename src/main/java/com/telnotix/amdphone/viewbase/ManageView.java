/*
 * Declares seven callbacks, and only getShopDetailDataResult takes an int result code. The others
 * signal the outcome by which method is called, with loginSuccess passing store id and token
 * strings.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.BannerInfo;
import com.telnotix.amdphone.bean.CatTypeBean;

public interface ManageView {
    void loginSuccess(String storeId,String token);
    void noUser();
    void ErrorResult();
    void successResult(CatTypeBean data);
    void bannerSuccessResult(BannerInfo bannerInfo);
    void bannerErrorResult();
    void getShopDetailDataResult(int result, String inputInfo);
}
