/*
 * Shows a ranking list where each row has its place number, employee name, performance figure and
 * commission.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.rankItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RankAdapter extends BaseQuickAdapter<rankItemBean, BaseViewHolder> {
    Context context;

    public RankAdapter(Context context, ArrayList<rankItemBean> datas) {
        super(R.layout.rank_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, rankItemBean item) {

        // The place is the row's adapter position plus one, so the first row shows "1"; the
        // ranking order therefore comes from the list order passed in, not from kpi.
        helper.setText(R.id.tv_number,"" +(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_name,item.employeeName);
        helper.setText(R.id.tv_performance,item.kpi);
        helper.setText(R.id.tv_commission,item.commissionVal);
    }
}
