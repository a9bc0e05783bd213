/*
 * Binds each LiveType in a dialog list by putting its category name into the single text view of
 * an item_dialog_liner row; no click handling is set up here.
 */
package com.telnotix.amdphone.adapter.dialog;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.live.LiveType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * dialog 列表适配器
 */

public class DialogRvLinearAdapter extends BaseQuickAdapter<LiveType, BaseViewHolder> {
    public DialogRvLinearAdapter(List<LiveType> data) {
        super(R.layout.item_dialog_liner, data);
    }

    public static final String TAG = "DialogRvLinearAdapter";

    @Override
    protected void convert(BaseViewHolder helper, LiveType item) {
        helper.setText(R.id.txt, item.getCatName());
    }
}
