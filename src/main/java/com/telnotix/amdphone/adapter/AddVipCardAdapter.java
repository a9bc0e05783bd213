/*
 * Renders the background-colour swatches for choosing a membership card background. Each swatch
 * paints its colour string as the view background and overlays either a selection mark or a
 * transparent image depending on isSelector.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddCardBackgroundItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe:
 * 会员卡-图片背景选择-recyclerView 适配器
 */
public class AddVipCardAdapter extends BaseQuickAdapter<AddCardBackgroundItem, BaseViewHolder> {

    Context context;
    public AddVipCardAdapter(Context context, ArrayList<AddCardBackgroundItem> data) {
        super(R.layout.add_vip_card_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCardBackgroundItem item) {
        ImageView imageView = helper.getView(R.id.img_card_background);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        imageView.setBackgroundColor(Color.parseColor(item.color));
        // The image sits on top of the colour background, so the unselected case uses a
        // transparent drawable to let the swatch show through.
        if (item.isSelector){
            imageView.setImageResource(R.drawable.add_card_selector_icon);
        }else {
            imageView.setImageResource(R.drawable.add_card_transparent_background);
        }
    }
}
