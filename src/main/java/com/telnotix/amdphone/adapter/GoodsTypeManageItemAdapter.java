/*
 * Shows the sub-categories nested inside a row of GoodsTypeManageAdapter, reusing the parent row's
 * layout and its name and count format. The edit and delete icons are registered as child-click
 * views, so the parent's OnItemChildClickListener gets them with the nested row's position.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsTypeManageItemAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    Context context;

    public GoodsTypeManageItemAdapter(Context context,
                                  @Nullable ArrayList<GoodsWindowTypeBean> goodsList) {
        super(R.layout.goods_type_manage_adapter, goodsList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        helper.setText(R.id.txt_goods_type_manage_name, item.catName)
                .setText(R.id.txt_goods_type_manage_num, " (" + item.countGoods + "件商品)")
                .addOnClickListener(R.id.img_type_manage_update)
                .addOnClickListener(R.id.img_type_manage_delete);
    }
}
