/*
 * Backs a goods-editing screen: each request method posts to an endpoint with its own request
 * code, and loadSuccess and loadFailure use that code to decode the response and call the matching
 * view method. The view gets 1 with the parsed data on success, or 2 with null on failure. Logo
 * and spec image uploads share one endpoint and are told apart only by the code chosen from
 * ImageType.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.AddGoodsCatIdRequest;
import com.telnotix.amdphone.bean.AddGoodsNormsBean;
import com.telnotix.amdphone.bean.AddGoodsRequestBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeInfo;
import com.telnotix.amdphone.bean.QueryGoodsForIdInfo;
import com.telnotix.amdphone.bean.QueryGoodsInfoRequestBean;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.bean.UpLoadImageInfo;
import com.telnotix.amdphone.viewbase.UpdateGoodsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Codes: 1 category types, 2 goods detail, 3 goods update, 4 logo image upload, 5 category by spec
 * code, 6 spec image upload.
 */
public class UpdateGoodsVM extends BaseVM {
    private UpdateGoodsView updateGoodsView;
    /**
     * Type of the latest upload: 1 means logo, any other value means spec image. Results are
     * routed by request code, so a second upload does not change where the first result goes.
     */
    private int ImageType;

    public UpdateGoodsVM(UpdateGoodsView updateGoodsView) {
        this.updateGoodsView = updateGoodsView;
    }

    @Override
    public void loadSuccess(String result, int DataType) {
        // One Gson instance is used for this call. Codes 4 and 6 share the parsing and differ only
        // in which view method gets the image data; codes outside 1–6 are ignored.
        Gson gson = new Gson();
        switch (DataType) {
            case 1:
                GoodsWindowTypeInfo goodsWindowTypeInfo = gson.fromJson(result, GoodsWindowTypeInfo.class);
                updateGoodsView.getCatTypeInfoResult(1, goodsWindowTypeInfo.data);
                break;
            case 2:
                QueryGoodsForIdInfo goodsForIdInfo = gson.fromJson(result, QueryGoodsForIdInfo.class);
                updateGoodsView.getGoodsInfoResult(1, goodsForIdInfo.data);
                break;
            case 3:
                updateGoodsView.updateGoodsResult(1);
                break;
            case 4:
            case 6:
                UpLoadImageInfo upLoadImageInfo = gson.fromJson(result, UpLoadImageInfo.class);
                if (DataType == 4) {
                    updateGoodsView.upLoadLogoImageResult(1, upLoadImageInfo.data);
                } else {
                    updateGoodsView.upLoadNormImageResult(1, upLoadImageInfo.data);
                }
                break;
            case 5:
                AddGoodsNormsBean normsBean = gson.fromJson(result, AddGoodsNormsBean.class);
                updateGoodsView.getNormsInfoResult(1, normsBean.data);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int DataType) {
        // The failure body is not used; each code reports 2 with null data to the same view method
        // that its success uses.
        switch (DataType) {
            case 1:
                updateGoodsView.getCatTypeInfoResult(2, null);
                break;
            case 2:
                updateGoodsView.getGoodsInfoResult(2, null);
                break;
            case 3:
                updateGoodsView.updateGoodsResult(2);
                break;
            case 4:
            case 6:
                if (DataType == 4) {
                    updateGoodsView.upLoadLogoImageResult(2, null);
                } else {
                    updateGoodsView.upLoadNormImageResult(2, null);
                }
                break;
            case 5:
                updateGoodsView.getNormsInfoResult(2, null);
                break;
        }
    }

    /**
     * 根据规格编码，查询分类
     */
    public void getCatByNormInfo(AddGoodsCatIdRequest requestData, String token) {
        // The request bean is sent as a JSON tree body rather than through the shared form map.
        postHttp((Context) updateGoodsView, false, HostConst.GET_CATID_BY_NORM_INFO, 5, token, new Gson().toJsonTree(requestData));
    }

    /**
     * 获取商品类型
     */
    public void getCatTypeInfo(String storeId, String token) {
        // The shared httpMap is cleared so that storeId is the only field sent.
        httpMap.clear();
        httpMap.put("storeId", storeId);
        postHttp((Context) updateGoodsView, false, HostConst.GET_CAT_TYPE_INFO, 1, token);
    }

    /**
     * 更新商品
     */
    public void updateGoodsInfo(AddGoodsRequestBean requestBean, String token) {
        postHttp((Context) updateGoodsView, false, HostConst.UPDATE_GOODS_INFO, 3, token, new Gson().toJsonTree(requestBean));
    }

    /**
     * 上传图片
     */
    public void upLoadImage(ArrayList<RequestImgInfo> imageInfos, String width, String height, String token, int ImageType) {
        // The request code below routes the result to the right view method.
        this.ImageType = ImageType;
        // The upload body is a new map. Width and height are sent as the caller gives them, the
        // crop origin is fixed at 0,0, and the images are sent as a JSON array.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("albumIsPlatform", "false");
        stringObjectHashMap.put("albumName", "手机相册");
        stringObjectHashMap.put("customizeDirectory", "/goods/");
        stringObjectHashMap.put("functionTag", "8");
        stringObjectHashMap.put("height", height);
        stringObjectHashMap.put("width", width);
        stringObjectHashMap.put("x", "0");
        stringObjectHashMap.put("y", "0");
        stringObjectHashMap.put("imageBase64Vos", new Gson().toJsonTree(imageInfos));
        // ImageType 1 sends code 4 (logo); any other value sends code 6 (spec image).
        postHttp((Context) updateGoodsView, false, HostConst.UPLOAD_IMAGE, ImageType == 1 ? 4 : 6, token, stringObjectHashMap);
    }

    /**
     * 获取商品详情
     */
    public void queryGoodsInfoForId(QueryGoodsInfoRequestBean requestBean, String token) {
        postHttp((Context) updateGoodsView, false, HostConst.QUERY_GOODS_INFO, 2, token, new Gson().toJsonTree(requestBean));
    }
}
