/*
 * Loads the live categories and saves a live room's settings for a LiveSettingView, on top of the
 * image upload support of UploadImgVM. loadType requests the category list under REQ_TYPE.
 * getHttpMap builds the settings body, which the caller then passes to setSetting for REQ_SETTING.
 * Both callbacks first hand the response to UploadImgVM, then report 1 for success or 2 for
 * failure to the view.
 */
package com.telnotix.amdphone.viewmodel.live;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.amdphone.base.BaseBean;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveType;
import com.telnotix.amdphone.viewbase.live.LiveSettingView;
import com.telnotix.amdphone.viewmodel.UploadImgVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSettingVM extends UploadImgVM {
    private LiveSettingView v;
    private static final int REQ_TYPE = 18;
    private static final int REQ_SETTING = 19;

    public LiveSettingVM(LiveSettingView v, Context cnt) {
        super(v, cnt);
        this.v = v;
    }


    public void loadType(String token) {
        if (cnt.get() != null) {
            // Empties the inherited httpMapObj so that no entries from an earlier request are left
            // in it. The whole request is skipped when the soft-referenced Context is gone.
            httpMapObj.clear();
            postHttpObj(cnt.get(), false, HostConst.LIVE_CAT_LIST, REQ_TYPE, token);
        }
    }

    /**
     * Only builds the body and sends nothing. type must not be null, since its ID and name are
     * read.
     */
    public HashMap<String, Object> getHttpMap(String roomID, String coverImg, LiveType type, String password, List<String> goodsList, String storeName, String storeDes) {
        HashMap<String, Object> httpMap = new HashMap<>();
        Map<String, Object> liveRoom = new HashMap<>();
        liveRoom.put("id", roomID);
        liveRoom.put("coverImg", coverImg);
        liveRoom.put("storeName", storeName);
        liveRoom.put("storeDes", storeDes);
        liveRoom.put("liveType", type.getId());
        liveRoom.put("liveTypeName", type.getCatName());
        // The private fields are added only for a nonempty password, so isPrivate is then always
        // true. A null or "" password leaves out both keys.
        if (!TextUtils.isEmpty(password)) {
            liveRoom.put("isPrivate", !TextUtils.isEmpty(password));
            liveRoom.put("password", password);
        }
        httpMap.put("liveRoom", liveRoom);
        // goodsList goes in as roomGoodsList beside liveRoom, not inside it.
        httpMap.put("roomGoodsList", goodsList);

        return httpMap;
    }

    public void setSetting(HashMap<String, Object> httpMap, String token) {
        postHttp(null, false, HostConst.LIVE_ROOM_SETTING, REQ_SETTING, token, httpMap);
    }

    @Override
    public void loadSuccess(String s, int reqcodes) {
        // The parent handles each response first, whatever its request code, before this switch
        // acts on its own two codes.
        super.loadSuccess(s, reqcodes);
        switch (reqcodes) {
            case REQ_TYPE: {
                TypeToken<SupperBean<List<LiveType>>> typeToken_clas = new TypeToken<SupperBean<List<LiveType>>>() {
                };
                //得到SupperBean，实体类使用这个，用于设置data
                SupperBean<List<LiveType>> bean = fromJson(new Gson(), s, typeToken_clas.getType());
                if (bean.getCode() == 0) {
                    v.loadType(1, bean.getData());
                } else {
                    v.loadType(2, bean.getData());
                }
            }
            break;
            case REQ_SETTING: {
                TypeToken<BaseBean> typeTokenS = new TypeToken<BaseBean>() {
                };
                BaseBean beanS = fromJson(new Gson(), s, typeTokenS.getType());
                if (beanS.getCode() == 0) {
                    // Both success and failure pass the server's msg text to the view.
                    v.setSetting(1, beanS.getMsg());
                } else {
                    v.setSetting(2, beanS.getMsg());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadFailure(String s, int reqcodes) {
        super.loadFailure(s, reqcodes);
        switch (reqcodes) {
            case REQ_TYPE: {
                v.loadType(2, null);
            }
            break;
            case REQ_SETTING: {
                // On a transport failure the view gets the raw failure string s as the message,
                // instead of a parsed msg.
                v.setSetting(2, s);
            }
            break;
            default:
                break;
        }
    }
}
