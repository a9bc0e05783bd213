/*
 * Binds each coupon to a row of vip_pay_adapter, showing its name, its coupon number, and either a
 * cash value in yuan or a discount rate, depending on the coupon type.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.DiscountCouponBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountCouponAdapter extends BaseQuickAdapter<DiscountCouponBean, BaseViewHolder> {
    Context context;

    public DiscountCouponAdapter(Context context, List<DiscountCouponBean> list) {
        super(R.layout.vip_pay_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountCouponBean item) {
        helper.setText(R.id.txt_vip_coupon_name, item.getCouponName());
        helper.setText(R.id.txt_vip_coupon_code, "卡券号：" + item.getUserCouponNo());
        // Only type "1" shows the face value with the unit 元; every other type, null included,
        // goes to the discount branch with the unit 折.
        if ("1".equals(item.getCouponType())) {
            helper.setText(R.id.txt_vip_pay_amount, item.getDenomination());
            helper.setText(R.id.txt_vip_coupon_unit, "元");
        } else {
            // The rate is scaled by 0.1, so a rate of "85" gives 8.5 before prizeFormat formats
            // it; Double.valueOf throws on a null or non-numeric rate.
            String disCount =
                    CommonUtils.prizeFormat((Double.valueOf(item.getDiscountRate()) * 0.1));
            helper.setText(R.id.txt_vip_pay_amount, disCount);
            helper.setText(R.id.txt_vip_coupon_unit, "折");

        }
    }
}
