/*
 * Fills one row of distribution_report_adapter per report entry with the goods name, price paid,
 * sales volume and payment value, copied to the text views as they are. The context is only
 * stored, and binding never uses it.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DistributionReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DistributionReportAdapter
        extends BaseQuickAdapter<DistributionReportBean, BaseViewHolder> {
    Context context;

    public DistributionReportAdapter(Context context, ArrayList<DistributionReportBean> list) {
        super(R.layout.distribution_report_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionReportBean item) {
        helper.setText(R.id.txt_name, item.goodsName);
        helper.setText(R.id.txt_prices, item.pricesPaid);
        helper.setText(R.id.txt_sales, item.salesVolumes);
        helper.setText(R.id.txt_payments, item.paymentsValue);
    }
}
