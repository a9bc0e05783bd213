/*
 * Lists redeemed coupons with type, value, unit, name, redemption time and coupon code. Type "1"
 * shows the face value in yuan, "3" shows a gift label with no value, and every other type is
 * treated as a discount.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.CouponUseListBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe: 优惠券使用列表 -列表适配器
 */
public class CouponUseListAdapter extends BaseQuickAdapter<CouponUseListBean, BaseViewHolder> {

    Context context;
    public CouponUseListAdapter(Context context, ArrayList<CouponUseListBean> data) {
        super(R.layout.coupon_use_list_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponUseListBean item) {
        //1=满减券,2=折扣券,3=礼品兑换券
        if ("1".equals(item.couponType)){
            helper.setText(R.id.txt_coupon_type,"满减券");
            helper.setText(R.id.txt_coupon_price,item.denomination);
            helper.setText(R.id.txt_coupon_unit, "元");
        }else if ("3".equals(item.couponType)){
            helper.setText(R.id.txt_coupon_type,"礼品兑换券");
            helper.setText(R.id.txt_coupon_price,"");
            helper.setText(R.id.txt_coupon_unit, "");
        }else {
            helper.setText(R.id.txt_coupon_type,"折扣券");
            // The stored rate is scaled by 0.1 before formatting, so "85" becomes 8.5 and is shown
            // with "折".
            String rate= CommonUtils.prizeFormat(Double.valueOf(item.discountRate)*0.1);
            helper.setText(R.id.txt_coupon_price,""+rate);
            helper.setText(R.id.txt_coupon_unit, "折");
        }
        helper.setText(R.id.txt_coupon_name,item.couponName);
        helper.setText(R.id.txt_use_time,"核销时间："+item.usedTime);
        helper.setText(R.id.txt_coupon_code, "券码：" + item.couponNo);

    }
}
