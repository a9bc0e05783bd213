/*
 * Shows a list of category names in which the one whose isSelect is true is coloured c26 and the
 * rest c33. The adapter only reads isSelect, so a caller changes selection by updating the beans
 * and refreshing.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsTypeSelectAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    Context context;

    public GoodsTypeSelectAdapter(Context context,
                                  @Nullable ArrayList<GoodsWindowTypeBean> goodsList) {
        super(R.layout.goods_type_select_adapter, goodsList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        helper.setText(R.id.txt_goods_type_select_name, item.catName);
        // Both branches set a colour so that a recycled view never keeps the previous row's
        // highlight.
        if (item.isSelect) {
            helper.setTextColor(R.id.txt_goods_type_select_name, context.getResources().getColor(R.color.c26));
        } else {
            helper.setTextColor(R.id.txt_goods_type_select_name, context.getResources().getColor(R.color.c33));
        }
    }

}
