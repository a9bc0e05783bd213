/*
 * Shows categories as an icon loaded through GlideUtils from catPhoneIcon plus a name. The name is
 * coloured c26 when isSelect is true and c66 otherwise. Selection lives on the bean, so
 * highlighting a different category means changing isSelect and refreshing the adapter.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsWindowTypeAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    Context context;

    public GoodsWindowTypeAdapter(Context context,
                                  @Nullable ArrayList<GoodsWindowTypeBean> goodsList) {
        super(R.layout.goods_window_type_adapter, goodsList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        ImageView mIcon = helper.getView(R.id.img_goods_window_type_icon);
        GlideUtils.loadImage(context, item.catPhoneIcon, mIcon);
        helper.setText(R.id.txt_goods_window_type_name, item.catName);
        // Setting the colour in both cases keeps a recycled view from carrying over the previous
        // row's selected colour.
        if (item.isSelect) {
            helper.setTextColor(R.id.txt_goods_window_type_name, context.getResources().getColor(R.color.c26));
        } else {
            helper.setTextColor(R.id.txt_goods_window_type_name, context.getResources().getColor(R.color.c66));
        }
    }
}
