/*
 * Shows coupon rows with an amount line, a usage-range note and a minimum-spend line. The amount
 * depends on couponType: "1" shows denomination, "2" shows a discount, and "3" shows a fixed
 * gift-coupon label. The send button is registered as a child-click view so the screen's handler
 * gets the row position.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.MarketingActionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MarketingActionAdapter extends BaseQuickAdapter<MarketingActionItem, BaseViewHolder> {

    private Context context;

    public MarketingActionAdapter(Context context, @Nullable ArrayList<MarketingActionItem> data) {
        super(R.layout.marketing_action_adapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingActionItem item) {
        // Any other couponType leaves the amount view unset, so a recycled row keeps its previous
        // text.
        if ("1".equals(item.couponType)) {
            helper.setText(R.id.txt_marketing_action_money, item.denomination);
        } else if ("2".equals(item.couponType)) {
            // discountRate is parsed as a number and divided by 10, so "80" shows "8.0折". A
            // non-numeric rate throws when parsed.
            helper.setText(R.id.txt_marketing_action_money, Double.valueOf(item.discountRate) / 10 + "折");
        } else if ("3".equals(item.couponType)) {
            helper.setText(R.id.txt_marketing_action_money, "礼品券");
        }
        // Any isAllGoods value other than "1", including null, leaves the range text empty.
        String autoRange = "";
        if ("1".equals(item.isAllGoods)) {
            autoRange = "全店通用";
        } else if ("0".equals(item.isAllGoods)) {
            autoRange = "";
        }
        helper.setText(R.id.txt_marketing_action_range, autoRange);
        // Example: limitPrice "100" gives "满100元可用"; a null limitPrice prints as "null".
        helper.setText(R.id.txt_marketing_action_limit, "满" + item.limitPrice + "元可用");
        helper.addOnClickListener(R.id.btn_marketing_action_send);
    }

}
