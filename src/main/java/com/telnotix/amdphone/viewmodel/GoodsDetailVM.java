/*
 * Uploads a batch of goods images as base64 entries and reports the upload result to the
 * GoodsDetailView. upLoadImage builds a fresh map with fixed album settings and posts it. Neither
 * callback looks at the tag: success parses UpLoadImageInfo and passes its data field with status
 * 1, and failure passes status 2 with null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.bean.UpLoadImageInfo;
import com.telnotix.amdphone.viewbase.GoodsDetailView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailVM extends BaseVM {
    private GoodsDetailView goodsDetailView;

    public GoodsDetailVM(GoodsDetailView goodsDetailView) {
        this.goodsDetailView = goodsDetailView;
    }

    @Override
    public void loadSuccess(String result, int tag) {
        // Every success is treated as an image upload, since the tag is ignored; adding another
        // request type here would need a tag switch.
        UpLoadImageInfo uploadImageInfo = new Gson().fromJson(result, UpLoadImageInfo.class);
        goodsDetailView.upLoadLogoImageResult(1, uploadImageInfo.data);
    }

    @Override
    public void loadFailure(String result, int tag) {
        goodsDetailView.upLoadLogoImageResult(2, null);
    }

    /**
     * 上传商品图片 数组
     * @param imageBase64Vos
     * @param width
     * @param height
     * @param staffToken
     */
    public void upLoadImage(ArrayList<RequestImgInfo> imageBase64Vos, String width, String height, String staffToken) {
        HashMap<String, Object> map = new HashMap<>();
        // The album fields, directory, function tag and the 0,0 origin are constants; only the
        // size, the images and the token come from the caller.
        map.put("albumIsPlatform", "false");
        map.put("albumName", "手机相册");
        map.put("customizeDirectory", "/goods/");
        map.put("functionTag", "8");
        // width and height are strings and are sent as given, with no check.
        map.put("height", height);
        map.put("width", width);
        map.put("x", "0");
        map.put("y", "0");
        Gson gson = new Gson();
        // The image list becomes a JSON array tree so each RequestImgInfo is sent as a nested
        // object.
        map.put("imageBase64Vos", gson.toJsonTree(imageBase64Vos));
        postHttp((Context) goodsDetailView,
                false, HostConst.UPLOAD_IMAGE, 1, staffToken, map);
    }
}
