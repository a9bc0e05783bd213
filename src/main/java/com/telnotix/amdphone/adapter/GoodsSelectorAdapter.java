/*
 * Lists goods that can be picked, showing the image, name, price and stock, plus a button whose
 * look toggles between choose and cancel according to the item's isSelector flag. Taps on that
 * button are reported as child clicks. The adapter only reads the flag, so whoever flips it must
 * rebind the row.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsSelectorAdapter extends BaseQuickAdapter<GoodsSelectorItem, BaseViewHolder> {
    Context context;

    public GoodsSelectorAdapter(Context context, ArrayList<GoodsSelectorItem> goodsSelectorItems) {
        super(R.layout.goods_unselector_adapter_item, goodsSelectorItems);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSelectorItem item) {
        ImageView imageView = helper.getView(R.id.img_goods_adapter_icon);
        TextView textView = helper.getView(R.id.txt_goods_adapter_selector);
        GlideUtils.loadImage(context, item.goodsImg, imageView);
        helper.setText(R.id.txt_goods_adapter_name, item.goodsName);
        helper.setText(R.id.txt_goods_adapter_amount, "售价：" + item.shopPrice);
        helper.setText(R.id.txt_goods_adapter_num, "库存：" + item.goodsStockNum);

        // 已选显示"取消", 未选显示"选取"
        if (item.isSelector) {
            // Background, label and text color are set in both branches, so a recycled row never
            // keeps the other state's look.
            textView.setBackgroundResource(R.drawable.goods_selector_adapter_item);
            textView.setText("取消");
            textView.setTextColor(context.getResources().getColor(R.color.c33));
        } else {
            textView.setBackgroundResource(R.drawable.goods_adapter_item_background);
            textView.setText("选取");
            textView.setTextColor(context.getResources().getColor(R.color.cff));
        }

        helper.addOnClickListener(R.id.txt_goods_adapter_selector);

    }
}
