/*
 * Shows a grid of shop detail pictures from a list of image URL strings, each with a delete
 * button, and reports taps on either the picture or the delete button to the host through child
 * click listeners.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ShopDetailPicAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.shop_detail_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPic = helper.getView(R.id.img_show_detail_pic);
        ImageView img_show_detail_delete = helper.getView(R.id.img_show_detail_delete);
        // The literal text "null", in any letter case, marks an empty slot that shows the
        // placeholder icon and no delete button.
        if (!"null".equalsIgnoreCase(item)) {
            GlideUtils.loadImage(mContext, item, imgPic);
            img_show_detail_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so empty and filled slots keep the same layout.
            img_show_detail_delete.setVisibility(View.INVISIBLE);
            imgPic.setImageResource(R.drawable.shop_detail_pic_icon);
        }
        // The host tells picture taps from delete taps by the clicked view id.
        helper.addOnClickListener(R.id.img_show_detail_delete)
                .addOnClickListener(R.id.img_show_detail_pic);
    }
}
