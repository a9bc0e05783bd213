/*
 * Shows each spec option as a single text, its normValue. No child-click views are registered, so
 * the rows report no child clicks.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddGoodsNormsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NormWindowAdapter extends BaseQuickAdapter<AddGoodsNormsInfo, BaseViewHolder> {

    Context context;

    public NormWindowAdapter(Context context, @Nullable ArrayList<AddGoodsNormsInfo> data) {
        super(R.layout.norm_window_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsNormsInfo item) {
        helper.setText(R.id.txt_norm_window, item.normValue);
    }
}
