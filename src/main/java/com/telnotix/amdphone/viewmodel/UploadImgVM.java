/*
 * Uploads one image file as a multipart request and turns the server's reply into a result code
 * for UploadImgView. uploadImg sends the file under tag REQ_IMG. loadSuccess parses the reply into
 * a SupperBean holding a list of strings, while loadFailure builds an empty bean that carries the
 * error text. Both then call loadImgResult with 1 for success or 2 for failure. The Context is
 * held only through a SoftReference, so a request is sent only while that Context is still
 * reachable.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.viewbase.UploadImgView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

public class UploadImgVM extends BaseVM {

    private static final int REQ_IMG = 4;
    private UploadImgView uploadImgView;
    /**
     * A SoftReference lets the Context be reclaimed under memory pressure, which is why uploadImg
     * checks get() for null before using it.
     */
    protected SoftReference<Context> cnt;

    public UploadImgVM(UploadImgView v, Context cnt) {
        uploadImgView = v;
        this.cnt = new SoftReference<>(cnt);
    }

    @Override
    public void loadSuccess(String s, int type) {
        AMDLoger.e("s:" + s);
        switch (type) {
            case REQ_IMG:
                TypeToken<SupperBean<List<String>>> typeToken = new TypeToken<SupperBean<List<String>>>() {
                };
                SupperBean<List<String>> bean = fromJson(new Gson(), s, typeToken.getType());
                // Success needs code 0 and a non-empty data list. Code 0 with a null or empty list
                // becomes failure 2 with a message set on the bean, and any other code passes the
                // server's bean on as 2.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        uploadImgView.loadImgResult(1, bean);
                    } else {
                        bean.setMsg("获取上传地址为空");
                        uploadImgView.loadImgResult(2, bean);
                    }
                } else {
                    uploadImgView.loadImgResult(2, bean);
                }
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case REQ_IMG:
                SupperBean<List<String>> bean = new SupperBean<>();
                bean.setMsg(s);
                uploadImgView.loadImgResult(2, bean);
                break;
        }
    }

    /**
     * 直接上传图片
     */
    public void uploadImg(String filePath) {
        // If the Context has been cleared, nothing is sent and the view gets no callback.
        if (cnt.get() != null) {
            File file = new File(filePath);
            HttpParams param = new HttpParams();
            // albumId is fixed at 1 for every upload.
            param.put("albumId", 1);
            param.put("files", file);
            postByMultipart(cnt.get(), true, HostConst.COMM_UPLOAD, param, REQ_IMG);
        }
    }


}
