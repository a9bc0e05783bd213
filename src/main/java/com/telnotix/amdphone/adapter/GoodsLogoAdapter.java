/*
 * Shows each picture of a goods item in goods_logo_adapter, loading its URL through GlideUtils or
 * falling back to a placeholder icon.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddGoodsPicInfo;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsLogoAdapter extends BaseQuickAdapter<AddGoodsPicInfo, BaseViewHolder> {
    /**
     * Shadows the base adapter's mContext field with the context given to the constructor.
     */
    private Context mContext;

    public GoodsLogoAdapter(Context context, @Nullable List<AddGoodsPicInfo> data) {
        super(R.layout.goods_logo_adapter, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsPicInfo item) {
        ImageView ivGoodsPic = helper.getView(R.id.img_goods_logo_pic);
        String imageUrl = item.imageUrl;
        // Only the literal text "null", in any letter case, picks the placeholder; an actual null
        // reference still goes to GlideUtils.
        if (!"null".equalsIgnoreCase(imageUrl)) {
            GlideUtils.loadImage(mContext, imageUrl, ivGoodsPic);
        } else {
            ivGoodsPic.setImageResource(R.drawable.shop_detail_pic_icon);
        }

    }

}
