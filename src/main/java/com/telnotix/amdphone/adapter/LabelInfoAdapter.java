/*
 * Draws one label chip whose container selected state and text colour follow isSelector: cff when
 * selected, c33 otherwise. The flag itself is flipped by the item click listener in LabelAdapter,
 * which then refreshes this adapter.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.LabelInfos;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LabelInfoAdapter extends BaseQuickAdapter<LabelInfos, BaseViewHolder> {
    private Context context;

    public LabelInfoAdapter(Context context, @Nullable List<LabelInfos> data) {
        super(R.layout.label_info_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelInfos item) {
        LinearLayout mLLY = helper.getView(R.id.lly_label_info);
        // Both the selected state and the colour are set on every bind, so a recycled chip does
        // not show a stale selection.
        mLLY.setSelected(item.isSelector);
        if (item.isSelector) {
            helper.setTextColor(R.id.txt_label_info_name, context.getResources().getColor(R.color.cff));
        } else {
            helper.setTextColor(R.id.txt_label_info_name, context.getResources().getColor(R.color.c33));
        }
        helper.setText(R.id.txt_label_info_name, item.labelName);
    }

}
