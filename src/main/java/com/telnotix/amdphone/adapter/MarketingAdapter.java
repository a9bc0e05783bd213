/*
 * Shows marketing items with a title and a thumbnail loaded through GlideUtils from thumb_url. The
 * send button is registered as a child-click view, so the screen's OnItemChildClickListener
 * handles the send with the row's position.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.MarketingItem;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MarketingAdapter extends BaseQuickAdapter<MarketingItem, BaseViewHolder> {

    private Context context;

    public MarketingAdapter(Context context, @Nullable ArrayList<MarketingItem> data) {
        super(R.layout.marketing_adapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingItem item) {
        ImageView mImgIcon = helper.getView(R.id.img_marketing);
        helper.setText(R.id.txt_marketing_title, item.title);
        GlideUtils.loadImage(context, item.thumb_url, mImgIcon);
        helper.addOnClickListener(R.id.btn_marketing_send);
    }

}
