/*
 * Binds second-level categories inside a first-level row of the category popup. Each row shows the
 * name and a radio button checked from isSelect, and the button is registered as a child click so
 * the parent adapter's listener can report the choice.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe:  *商品分类-弹窗-二级分类recyclerView 适配器
 */
public class AddGoodsTypeWindowItemAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    Context context;

    public AddGoodsTypeWindowItemAdapter(Context context, ArrayList<GoodsWindowTypeBean> data) {
        super(R.layout.add_goods_type_item_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        helper.setText(R.id.txt_add_goods_type_item_name, item.catName);
        RadioButton radioButton = helper.getView(R.id.btn_add_goods_type_item_select);
        radioButton.setChecked(item.isSelect);
        // Without this registration the parent adapter's OnItemChildClickListener would never
        // receive taps on the radio button.
        helper.addOnClickListener(R.id.btn_add_goods_type_item_select);
    }
}
