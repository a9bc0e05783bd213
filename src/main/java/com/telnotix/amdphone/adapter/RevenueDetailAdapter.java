/*
 * Shows commission history rows; one adapter-wide flag decides whether every row is drawn as a
 * withdrawal or as income.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.RevenueDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RevenueDetailAdapter extends BaseQuickAdapter<RevenueDetailBean, BaseViewHolder> {

    Context context;
    /**
     * true draws withdrawals, false (the default) draws income.
     */
    private boolean type;

    /**
     * Does not refresh the list, so the caller must notify the adapter for rows already on screen
     * to change.
     */
    public void setType(boolean type){
        this.type = type;
    }

    public RevenueDetailAdapter(Context context, ArrayList<RevenueDetailBean> datas) {
        super(R.layout.brokerage_detail_adapter, datas);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, RevenueDetailBean item) {
        if(type){
            helper.setText(R.id.txt_brokerage_type,"提现");
            // Withdrawals show withdrawPrice after "-￥", e.g. 50 shows "-￥50"; income rows show
            // operationAmount after "+￥".
            helper.setText(R.id.txt_brokerage_money,"-￥"+item.withdrawPrice);
            helper.setText(R.id.txt_brokerage_time,item.createTime);
        }else{
            helper.setText(R.id.txt_brokerage_time,item.createTime);
            helper.setText(R.id.txt_brokerage_type,"收入");
            helper.setText(R.id.txt_brokerage_money,"+￥"+item.operationAmount);
        }

    }
}
