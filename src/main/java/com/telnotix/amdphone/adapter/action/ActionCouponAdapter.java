/*
 * Fills each row of item_action_detail_coupon with one ActionCouponDetail: its name, type label,
 * denomination, quantity, usage-limit name and validity period.
 * Constants.coupon_type.getCouponTypeName turns the coupon type code into a label. Every other
 * field is shown as the bean returns it.
 */
package com.telnotix.amdphone.adapter.action;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;
import com.telnotix.amdphone.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionCouponAdapter extends BaseQuickAdapter<ActionCouponDetail, BaseViewHolder> {


    public ActionCouponAdapter(List<ActionCouponDetail> data) {
        super(R.layout.item_action_detail_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionCouponDetail item) {
        helper.setText(R.id.txt_action_coupon_name, item.getCouponName());
        LogUtils.defaultLog("findCouponInfoByid: item.getCouponType()" + item.getCouponType());
        LogUtils.defaultLog("findCouponInfoByid: item.getLimitType()" + item.getLimitType());

        helper.setText(R.id.txt_action_coupon_type, Constants.coupon_type.getCouponTypeName(item.getCouponType()));
        helper.setText(R.id.txt_action_coupon_amount, item.getDenomination());
        helper.setText(R.id.txt_action_coupon_no, item.getLssuedQty());
        helper.setText(R.id.txt_action_coupon_where, item.getLimitTypeName());
        // The period is the effective time, a dash and a line break, then the expiration time, so
        // the two dates stack on two lines.
        helper.setText(R.id.txt_action_coupon_period, item.getEffectiveTime() + "-\n" + item.getExpirationTime());
        helper.setText(R.id.txt_action_coupon_stock, item.getLssuedQty());

    }
}
