/*
 * Loads a store's details, uploads images and saves edited store information. Each reply reaches
 * the view by the type number sent with its request: 1 for details, 2 for the update, 3 for an
 * image upload. Image uploads record in ImageType whether the image is the logo, because the reply
 * callback gets only the type number and must choose between the logo and normal-image callbacks.
 * Upload and update build their own maps and pass them explicitly, instead of using the shared
 * one.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.bean.ShopDetailBean;
import com.telnotix.amdphone.bean.UpLoadImageInfo;
import com.telnotix.amdphone.viewbase.ShopDetailView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailVM extends BaseVM {

    ShopDetailView shopDetailView;
    //1:logo;其他:普通图片
    private int ImageType;
    /**
     * Every request casts the view to Context, so the ShopDetailView passed in must also be a
     * Context.
     */
    public  ShopDetailVM(ShopDetailView shopDetailView){
        this.shopDetailView = shopDetailView;
    }

    @Override
    public void loadSuccess(String result, int type) {
        Gson gson = new Gson();
        switch (type){
            case 1:
                ShopDetailBean shopDetailBean = gson.fromJson(result, ShopDetailBean.class);
                shopDetailView.SuccessResult(shopDetailBean);
                break;
            case 3:
                UpLoadImageInfo info = gson.fromJson(result,UpLoadImageInfo.class);
                // Only the most recent upload's kind is stored, so a reply is routed by whatever
                // value is present when it arrives.
                if (ImageType==1){
                    shopDetailView.upLoadLogoImageResult(1,info.data);
                }else {
                    shopDetailView.upLoadNormImageResult(1,info.data);
                }
                break;
            case 2:
                shopDetailView.updateSuccess();
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {
        // A failed detail request (type 1) produces no callback; only upload and update failures
        // reach the view.
        switch (type){
            case 3:
                if (ImageType==1){
                    shopDetailView.upLoadLogoImageResult(2,null);
                }else {
                    shopDetailView.upLoadNormImageResult(2,null);
                }
                break;
            case 2:
                shopDetailView.updateError();
                break;
        }
    }


    public void getShopDetailData(String storeId){
        httpMap.clear();
        httpMap.put("storeId",storeId);
        // Details are fetched with GET, and the store id is the only parameter in the cleared
        // shared map.
        getHttp((Context) shopDetailView, false,HostConst.SHOP_DETAIL,1);
    }

    public  void upLoadImage(ArrayList<RequestImgInfo> imageBase64Vos, String width
            , String height, String token, int type){
        this.ImageType = type;
        // A fresh local map is used, so the shared httpMap is neither cleared nor changed by an
        // upload.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("albumIsPlatform", "false");
        hashMap.put("albumName", "手机相册");
        hashMap.put("customizeDirectory", "/goods/");
        hashMap.put("functionTag", "8");
        hashMap.put("height", height);
        hashMap.put("width", width);
        hashMap.put("x", "0");
        hashMap.put("y", "0");
        // The image list becomes a Gson JSON tree, so it goes into the body as structured JSON
        // rather than as a Java list object.
        hashMap.put("imageBase64Vos",  new Gson().toJsonTree(imageBase64Vos));

        postHttp((Context) shopDetailView, false, HostConst.UPLOAD_IMAGE,3, token, hashMap);
    }

    public void updateStoreInfo(String shopName, String shopAddress,String shopBusiTime,
                                String slogan, List<String> shopImg, String logo,
                                String shopTel, String contactName, String storeId,
                                String supplierId, String token, String parentCatId){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("loginType","2");
        hashMap.put("name", shopName);
        hashMap.put("address", shopAddress);
        hashMap.put("parentCatId",parentCatId);
        hashMap.put("businessTime", shopBusiTime);
        hashMap.put("storeDesc", slogan);
        // The store image URLs are turned into a JSON tree for the same reason as the image list
        // in upload.
        hashMap.put("storeOriginal", new Gson().toJsonTree(shopImg));
        hashMap.put("supplierLogo", logo);
        hashMap.put("phone", shopTel);
        hashMap.put("contactPerson", contactName);
        hashMap.put("id", storeId);
        hashMap.put("supplierId", supplierId);
        // The token goes into the body here and is also passed to postHttp separately.
        hashMap.put("token", token);
        postHttp((Context) shopDetailView, false,HostConst.UPDATE_STORE_INFO,2,token,hashMap);
    }
}
