/*
 * Draws the tab titles for the data management page, each tab a third of the screen wide and 50dp
 * high, so three tabs fill the width. The selected tab gets a coloured underline and dark text;
 * the others get a white line and grey text.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DataManageTitleBean;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DataManageAdapter extends BaseQuickAdapter<DataManageTitleBean, BaseViewHolder> {
    private Context context;

    public DataManageAdapter(Context context, List<DataManageTitleBean> data) {
        super(R.layout.data_manage_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataManageTitleBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rly_data_manage_item_main);
        // New params are applied on every bind, so the layout file's size for this view is always
        // replaced.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth() / 3, DisplayUtils.dip2px(50));
        relativeLayout.setLayoutParams(layoutParams);
        // Both branches set line and text colours, so a recycled tab never keeps the previous
        // highlight.
        if (item.isSelect) {
            helper.setBackgroundColor(R.id.view_data_manage_line, mContext.getResources().getColor(R.color.c26));
            helper.setTextColor(R.id.txt_data_manage_title, mContext.getResources().getColor(R.color.c33));
        } else {
            helper.setBackgroundColor(R.id.view_data_manage_line, mContext.getResources().getColor(R.color.cff));
            helper.setTextColor(R.id.txt_data_manage_title, mContext.getResources().getColor(R.color.c99));
        }
        helper.setText(R.id.txt_data_manage_title, item.title);
    }

    /**
     * Only delegates to the base adapter; the annotations state that the position must be
     * non-negative and that callers must handle a null result.
     */
    @Nullable
    @Override
    public DataManageTitleBean getItem(@IntRange(from = 0L) int position) {
        return super.getItem(position);
    }
}
