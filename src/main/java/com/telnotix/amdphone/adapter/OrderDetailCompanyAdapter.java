/*
 * Lists order-detail companies, showing only each item's name in the order_detail_company_item
 * layout. No child-click views are registered.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.OrderDetailCompanyItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailCompanyAdapter extends BaseQuickAdapter<OrderDetailCompanyItem, BaseViewHolder> {

    private Context context;

    public OrderDetailCompanyAdapter(Context context, @Nullable List<OrderDetailCompanyItem> data) {
        super(R.layout.order_detail_company_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailCompanyItem item) {
        helper.setText(R.id.txt_order_detail_company, item.name);
    }

}
