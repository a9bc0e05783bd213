/*
 * Binds each activity row with its name, a two-line start and end time, and edit and in-progress
 * icons chosen from the activity status. Edit and delete taps reach the host through the adapter's
 * child click listener.
 */
package com.telnotix.amdphone.adapter.action;

import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.action.ActionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionListAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {
    public ActionListAdapter(List<ActionBean> data) {
        super(R.layout.item_actionlist, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActionBean item) {
        helper.setText(R.id.txt_title, item.actName);
        helper.setText(R.id.txt_time, item.actStartTime + "-\n" + item.actEndTime);

        // Status 0 shows only the edit icon, 1 only the in-progress icon, and 3 neither; only
        // these three values set the icons.
        switch (item.status) {
            case 0:
                helper.setVisible(R.id.img_edit, true);
                helper.getView(R.id.img_ing).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.img_edit).setVisibility(View.GONE);
                helper.getView(R.id.img_ing).setVisibility(View.VISIBLE);
                break;

            case 3:
                helper.getView(R.id.img_edit).setVisibility(View.GONE);
                helper.getView(R.id.img_ing).setVisibility(View.GONE);
                break;

        }
        //编辑
        helper.addOnClickListener(R.id.img_edit);
        //删除
        helper.addOnClickListener(R.id.img_del);
    }
}
