/*
 * Shows one avatar per live-room user by loading each user's head-image address into the row's
 * avatar view through GlideUtils. No other user data is bound.
 */
package com.telnotix.amdphone.adapter.live;

import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.live.module.UserInfo;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LiveUserInfoAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, with one item_live_user_info row per user.
     */
    public LiveUserInfoAdapter(ArrayList<UserInfo> userInfos) {
        super(R.layout.item_live_user_info, userInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        GlideUtils.loadImage(mContext, item.getUserHeadImg(), (ImageView) helper.getView(R.id.avatar));
    }
}
