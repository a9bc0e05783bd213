/*
 * Shows each string of the list as a label chip in label_info_item, always drawn in its selected
 * state with text color cff.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public DetailLabelAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.label_info_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout lly_label_info = helper.getView(R.id.lly_label_info);
        // Every chip is marked selected whatever its text, so the layout's selected-state look
        // always applies.
        lly_label_info.setSelected(true);
        // Resources.getColor turns the color resource id into the ARGB value that setTextColor
        // expects.
        helper.setTextColor(R.id.txt_label_info_name, context.getResources().getColor(R.color.cff));
        helper.setText(R.id.txt_label_info_name, item);
    }

}
