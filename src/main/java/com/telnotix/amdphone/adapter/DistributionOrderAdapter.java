package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DistributionOrderBean;
import com.telnotix.amdphone.bean.DistributionOrderDetailItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Lists distribution orders with buyer, payment status, price and total commission.
 */
public class DistributionOrderAdapter extends
        BaseQuickAdapter<DistributionOrderBean, BaseViewHolder> {
    Context context;
    public DistributionOrderAdapter(Context context, ArrayList<DistributionOrderBean> list) {
        super(R.layout.distribution_order_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrderBean item) {

        helper.setText(R.id.txt_order_no, item.orderNo);
        helper.setText(R.id.txt_name_value, item.purchaserName);
        helper.setText(R.id.txt_status, item.payStatusName);
        helper.setText(R.id.txt_phone, item.purchaserPhoneNumber);
        helper.setText(R.id.txt_price, item.actualPrice);

        // Commission is the sum over all detail lines, e.g. "1.5" and "2" give 3.50. Each value is
        // parsed with Double.valueOf and added as a BigDecimal, so a null or non-numeric commission throws.
        if (item.amdDistributionOrderDetailList != null && item.amdDistributionOrderDetailList.size() > 0) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < item.amdDistributionOrderDetailList.size(); i++) {
                DistributionOrderDetailItem distributionOrderDetailItem = item.amdDistributionOrderDetailList.get(i);
                sum = sum.add(BigDecimal.valueOf(Double.valueOf(distributionOrderDetailItem.commission)));
            }
            // The sum is shown with two decimals, so 3 shows as "3.00".
            helper.setText(R.id.txt_commission, sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            helper.setText(R.id.txt_commission, "0.00");
        }
    }

}
