/*
 * Renders the selectable recharge amounts on the commission page. Each cell shows the amount text
 * and switches background and text colour by isSelector, so the host only needs to flip the flags
 * and refresh to move the highlight.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.RechargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe:
 * 佣金管理充值金额-recyclerView 适配器
 */
public class BrokerageRechargeAdapter  extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    Context context;
    public BrokerageRechargeAdapter(Context context, ArrayList<RechargeBean> data) {
        super(R.layout.brokerage_recharge_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        TextView textView = helper.getView(R.id.txt_recharge_amount);
        // The amount is shown as given, with no unit or formatting added.
        textView.setText(item.amount);
        // Both branches set background and colour, so a recycled cell never keeps the previous
        // item's highlight.
        if (item.isSelector){
            textView.setBackgroundResource(R.drawable.brokerage_recharge_selector_background);
            textView.setTextColor(context.getResources().getColor(R.color.cff));
        }else {
            textView.setBackgroundResource(R.drawable.brokerage_recharge_background);
            textView.setTextColor(context.getResources().getColor(R.color.c33));
        }
    }
}
