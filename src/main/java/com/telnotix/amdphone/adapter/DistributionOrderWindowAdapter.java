/*
 * Lists the detail lines of a distribution order in distribution_order_window_adapter, one row per
 * goods line with its name, quantity and commission.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DistributionOrderDetailItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DistributionOrderWindowAdapter extends
        BaseQuickAdapter<DistributionOrderDetailItem, BaseViewHolder> {
    Context context;

    public DistributionOrderWindowAdapter(Context context, List<DistributionOrderDetailItem> list) {
        super(R.layout.distribution_order_window_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrderDetailItem item) {

        helper.setText(R.id.txt_goods_name, item.goodsName);
        // The quantity is prefixed with x and the commission with the yuan sign, so 2 pieces
        // earning 1.5 show as x2 and ￥1.5.
        helper.setText(R.id.txt_goods_num, "x" + item.goodsNums);
        helper.setText(R.id.txt_goods_commission, "￥" + item.commission);

    }
}
