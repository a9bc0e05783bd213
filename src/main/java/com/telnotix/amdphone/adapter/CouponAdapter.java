/*
 * Binds coupons for the coupon list: the headline value, unit marker and summary lines change with
 * the coupon type, and four action areas are registered as child clicks for the host. Delete,
 * usage table, QR code and share all go through the adapter's single child-click listener.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe: 优惠券列表-recyclerView  适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;

    public CouponAdapter(Context context, ArrayList<CouponBean> data) {
        super(R.layout.coupon_item, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView txtBg = helper.getView(R.id.txt_coupon_money_unit);
        TextView txtrate = helper.getView(R.id.txt_coupon_rate_unit);
        //1=满减券,2=折扣券,3=礼品兑换券
        if ("1".equals(item.couponType)) {
            helper.setText(R.id.txt_coupon_amount, item.denomination);
            txtBg.setVisibility(View.VISIBLE);
            txtrate.setVisibility(View.GONE);
        } else if ("2".equals(item.couponType)) {
            // Discount rates are stored times ten, so a discountRate of "85" is shown as 8.5 with
            // the rate unit.
            helper.setText(R.id.txt_coupon_amount, Double.valueOf(item.discountRate) / 10 + "");
            txtBg.setVisibility(View.GONE);
            txtrate.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.couponType)) {
            // Gift coupons show a label instead of a number and hide both unit markers.
            helper.setText(R.id.txt_coupon_amount, "礼品兑换券");
            txtBg.setVisibility(View.GONE);
            txtrate.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_coupon_scope, item.couponName + " | 满" + item.limitPrice + "元可用");
        // The remaining count is shown as the raw field value.
        helper.setText(R.id.txt_coupon_surplus, item.lssuedQty);
        helper.setText(R.id.txt_coupon_time, item.effectiveTime + "-" + item.expirationTime);
        helper.addOnClickListener(R.id.lly_coupon_delete)
                .addOnClickListener(R.id.lly_coupon_table)
                .addOnClickListener(R.id.lly_coupon_qr)
                .addOnClickListener(R.id.lly_coupon_share);
    }
}
