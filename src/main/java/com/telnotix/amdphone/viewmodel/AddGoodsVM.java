/*
 * Runs the network calls behind an add-goods screen: cat type info lookup, norm info lookup, image
 * upload and final goods submission, tagged with request codes 1, 3, 4 and 2. loadSuccess parses
 * the matching Gson bean and forwards its data with status 1; loadFailure forwards status 2 with
 * null data. All uploads share code 4, so the ImageType field, set by upLoadImage before it posts,
 * decides whether the logo or the norm image callback receives the reply.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.AddGoodsCatIdRequest;
import com.telnotix.amdphone.bean.AddGoodsNormsBean;
import com.telnotix.amdphone.bean.AddGoodsRequestBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeInfo;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.bean.UpLoadImageInfo;
import com.telnotix.amdphone.viewbase.AddGoodsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class AddGoodsVM extends BaseVM {

    private AddGoodsView addGoodsView;
    /**
     * Holds the type from the most recent upLoadImage call only; 1 routes code 4 replies to the
     * logo callback and any other value to the norm image callback.
     */
    private int ImageType;

    public AddGoodsVM(AddGoodsView addGoodsView) {
        this.addGoodsView = addGoodsView;
    }

    @Override
    public void loadSuccess(String result, int status) {
        Gson gson = new Gson();
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                GoodsWindowTypeInfo info = gson.fromJson(result, GoodsWindowTypeInfo.class);
                addGoodsView.getCatTypeInfoResult(1, info.data);
                break;
            case 2:
                addGoodsView.AddGoodsResult(1);
                break;
            case 3:
                AddGoodsNormsBean goodsNormsBean = gson.fromJson(result, AddGoodsNormsBean.class);
                addGoodsView.getNormsInfoResult(1, goodsNormsBean.data);
                break;
            case 4:
                UpLoadImageInfo upLoadImageInfo = gson.fromJson(result, UpLoadImageInfo.class);
                // Example: upLoadImage(..., 1) followed by success gives upLoadLogoImageResult(1,
                // data); upLoadImage(..., 2) gives upLoadNormImageResult(1, data).
                if (ImageType == 1) {
                    addGoodsView.upLoadLogoImageResult(1, upLoadImageInfo.data);
                } else {
                    addGoodsView.upLoadNormImageResult(1, upLoadImageInfo.data);
                }
                break;
        }
    }

    @Override
    public void loadFailure(String result, int status) {
        switch (status) {
            //status只是代表你的请求顺序,随乱标记,也可以自定义
            case 1:
                addGoodsView.getCatTypeInfoResult(2, null);
                break;
            case 2:
                addGoodsView.AddGoodsResult(2);
                break;
            case 3:
                addGoodsView.getNormsInfoResult(2, null);
                break;
            case 4:
                if (ImageType == 1) {
                    addGoodsView.upLoadLogoImageResult(2, null);
                } else {
                    addGoodsView.upLoadNormImageResult(2, null);
                }
                break;
        }
    }

    public void getCatTypeInfo(String storeId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) addGoodsView, false, HostConst.GET_CAT_TYPE_INFO, 1, token);
    }

    public void getCatByNormInfo(AddGoodsCatIdRequest requestData, String token) {
        Gson gson = new Gson();
        // The request bean is sent as a JSON tree body, and its reply arrives under code 3.
        postHttp((Context) addGoodsView, false, HostConst.GET_CATID_BY_NORM_INFO, 3, token, gson.toJsonTree(requestData));
    }

    public void upLoadImage(ArrayList<RequestImgInfo> imgFinal, String width, String height, String token, int ImageType) {
        // Stored before posting because the reply carries no type of its own and must be routed by
        // this value.
        this.ImageType = ImageType;
        // Fixed upload options travel as strings; x and y stay at 0 while width and height come
        // from the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("albumIsPlatform", "false");
        params.put("albumName", "手机相册");
        params.put("customizeDirectory", "/goods/");
        params.put("functionTag", "8");
        params.put("height", height);
        params.put("width", width);
        params.put("x", "0");
        params.put("y", "0");
        Gson gson = new Gson();
        params.put("imageBase64Vos", gson.toJsonTree(imgFinal));
        postHttp((Context) addGoodsView, false, HostConst.UPLOAD_IMAGE, 4, token, params);
    }

    public void addGoodsInfo(AddGoodsRequestBean requestData, String token) {
        Gson gson = new Gson();
        postHttp((Context) addGoodsView, false, HostConst.ADD_GOODS_INFO, 2, token, gson.toJsonTree(requestData));
    }

}
