/*
 * Shows one offline order per row, copying order number, order time, payment status name, payment
 * type name and actual price straight from the bean into text views with no formatting; the list
 * passed in may be null, as its annotation allows.
 */
package com.telnotix.amdphone.adapter;

import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.QueryOfflineOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderManageAdapter extends BaseQuickAdapter<QueryOfflineOrderBean, BaseViewHolder> {
    public OrderManageAdapter(@Nullable List<QueryOfflineOrderBean> data) {
        super(R.layout.order_manage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOfflineOrderBean item) {
        helper.setText(R.id.txt_order_no_item,item.orderNo);
        helper.setText(R.id.txt_order_time_item,item.orderTime);
        helper.setText(R.id.txt_order_state_item,item.payStatusName);
        helper.setText(R.id.txt_order_pay_type_item,item.payTypeName);
        helper.setText(R.id.txt_order_amount_item,item.actualPrice);
    }
}
