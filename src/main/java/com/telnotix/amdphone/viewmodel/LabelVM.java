/*
 * Fetches the label list, loads the labels already chosen for a user and saves a new choice, then
 * reports each result to LabelView. Tag 1 fetches, tag 2 saves and tag 3 loads the chosen labels.
 * An empty or missing list is reported as status 2, the same as a failed request.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.LabelBean;
import com.telnotix.amdphone.bean.LabelSelectorBean;
import com.telnotix.amdphone.viewbase.LabelView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * class 标签VM
 */
public class LabelVM extends BaseVM {
    private LabelView labelView;

    public LabelVM(LabelView labelView) {
        this.labelView = labelView;
    }

    /**
     * 请求成功
     */
    @Override
    public void loadSuccess(String msg, int type) {
        Gson gson;
        gson = new Gson();
        switch (type) {
            case 1:
                //获取标签信息成功
                LabelBean labelBean = gson.fromJson(msg, LabelBean.class);
                // A null or empty data list counts as a failure. For example, data of size 0 takes
                // the else branch and the view gets status 2 with null.
                if (labelBean.data != null && labelBean.data.size() > 0) {
                    labelView.getLabelInfoResult(1, labelBean.data);
                } else {
                    labelView.getLabelInfoResult(2, null);
                }
                break;
            case 2:
                //保存成功
                labelView.saveLabelResult(1);
                break;
            case 3:
                //加载标签信息成功
                LabelSelectorBean labelSelectBean = gson.fromJson(msg, LabelSelectorBean.class);
                // Uses the same empty-or-null rule as tag 1, so a user with no chosen labels sees
                // status 2.
                if (labelSelectBean.data != null && labelSelectBean.data.size() > 0) {
                    labelView.loadLabelResult(1, labelSelectBean.data);
                } else {
                    labelView.loadLabelResult(2, null);
                }
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void loadFailure(String msg, int type) {
        switch (type) {
            case 1:
                //获取标签信息失败
                labelView.getLabelInfoResult(2, null);
                break;
            case 2:
                //保存失败
                labelView.saveLabelResult(2);
                break;
            case 3:
                //加载标签信息失败
                labelView.loadLabelResult(2, null);
                break;
        }
    }

    /**
     * 获取标签信息
     */
    public void getLabelData(String userToken) {
        // Unlike the other requests here, httpMap is neither cleared nor filled before this call.
        postHttp((Context) labelView, false, HostConst.GET_LABEL_INFO, 1, userToken);
    }

    /**
     * 保存标签信息
     *
     * @param labelIdList
     * @param UID
     * @param username
     * @param userId
     * @param storeId
     * @param userToken
     */
    public void saveLabelData(ArrayList<Object> labelIdList, String UID, String username, String userId, String storeId, String userToken) {
        // A local object map lets the label id list go out as a JSON array built by toJsonTree.
        // userId is sent as loginUserId, UID as userId, and storeId as markingStoreId.
        HashMap<String, Object> mapObj = new HashMap<>();
        mapObj.put("loginUserId", userId);
        mapObj.put("userId", UID);
        mapObj.put("loginuserName", username);
        mapObj.put("markingStoreId", storeId);
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(labelIdList);
        mapObj.put("labelIdList", element);
        postHttp((Context) labelView, false, HostConst.SAVE_LABEL, 2, userToken, mapObj);

    }

    /**
     * 加载标签信息
     *
     * @param userId
     * @param UID
     * @param userToken
     */
    public void loadLabelSelectorData(String userId, String UID, String userToken) {
        super.httpMap.clear();
        // The caller's userId goes under markingPersonId and UID under userId, after the shared
        // map is cleared.
        super.httpMap.put("markingPersonId", userId);
        super.httpMap.put("userId", UID);
        postHttp((Context) labelView, false, HostConst.LOAD_LABEL_INFO, 3, userToken);
    }

}
