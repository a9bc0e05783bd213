/*
 * Shows each spec as a checkbox labelled normName, checked from isSelect. The checkbox is a
 * child-click view, and isSelect is only read here. The bean must therefore be updated elsewhere
 * for a tapped state to survive the next rebind.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddGoodsNormsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NormsSelectAdapter extends BaseQuickAdapter<AddGoodsNormsItem, BaseViewHolder> {

    Context context;

    public NormsSelectAdapter(Context context, @Nullable ArrayList<AddGoodsNormsItem> data) {
        super(R.layout.norms_select_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsNormsItem item) {
        helper.setText(R.id.btn_norms_select, item.normName);
        CheckBox mCheck = helper.getView(R.id.btn_norms_select);
        mCheck.setChecked(item.isSelect);
        helper.addOnClickListener(R.id.btn_norms_select);
    }
}
