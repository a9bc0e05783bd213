/*
 * Binds each selectable coupon row: the coupon type decides the amount, a type-prefixed name and a
 * limit line, and a check image mirrors the item's chosed flag.
 */
package com.telnotix.amdphone.adapter.action;

import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.action.ActionCouponList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionCouponChoseAdapter extends BaseQuickAdapter<ActionCouponList, BaseViewHolder> {


    public ActionCouponChoseAdapter(List<ActionCouponList> data) {
        super(R.layout.item_action_coupon_chose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionCouponList item) {
        String amount = "";
        String name = "";
        String limit = "";
        // Type 1 shows Constants.MONDY before the denomination and type 2 the discount rate with a
        // percent sign. Type 3 shows no amount and a per-person limit in place of a minimum price.
        // Any other type leaves all three texts empty.
        switch (item.getCouponType()) {
            case 1:
                amount = Constants.MONDY + item.getDenomination();
                name = "满减券 |" + item.getCouponName();
                limit = "满" + item.getLimitPrice() + "元可用";
                break;
            case 2:
                amount = item.getDiscountRate() + "%";
                name = "折扣券 |" + item.getCouponName();
                limit = "满" + item.getLimitPrice() + "元可用";
                break;
            case 3:
                name = "礼品券 |" + item.getCouponName();
                limit = "每人限领" + item.getReceiveLimit() + "张";
                break;
        }
        ImageView imageView = helper.getView(R.id.btn_chose);
        // The image is set on every bind so a recycled row never keeps another item's check state.
        imageView.setImageResource(item.chosed ? R.mipmap.btn_check_true : R.mipmap.btn_check_false);
        helper.setText(R.id.txt_amount, amount);
        helper.setText(R.id.txt_limit, limit);
        helper.setText(R.id.txt_name, name);

    }
}
