/*
 * Lists pending orders with a running number taken from the row position and labeled order id,
 * time and goods detail.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.WaitOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaitOrderAdapter extends BaseQuickAdapter<WaitOrderBean, BaseViewHolder> {

    Context context;

    public WaitOrderAdapter(Context context, List<WaitOrderBean> datas) {
        super(R.layout.item_wait_order, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitOrderBean item) {
        // Position plus one numbers rows from 1 in list order, so the first order shows "1".
        helper.setText(R.id.item_number, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.item_code, "编号：" + item.getOrderId());
        helper.setText(R.id.item_time, "时间：" + item.getTime());
        helper.setText(R.id.item_shop, "商品：" + item.getDetail());
    }
}
