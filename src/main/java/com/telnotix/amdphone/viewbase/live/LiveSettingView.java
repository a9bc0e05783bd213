/*
 * Extends UploadImgView and adds two results: a status with a LiveType list, and a status with a
 * settings JSON string.
 */
package com.telnotix.amdphone.viewbase.live;

import com.telnotix.amdphone.bean.live.LiveType;
import com.telnotix.amdphone.viewbase.UploadImgView;

import java.util.List;

public interface LiveSettingView extends UploadImgView {

    void loadType(int status , List<LiveType> liveTypes);

    void setSetting(int status , String settingJson);
}
