/*
 * Binds each coupon rule row being edited: a numbered label, a limit-condition field whose typing
 * is written back into the matching ActionRefCoupon, and a row of removable chips for the coupons
 * attached to that rule. convert rebuilds the chips from item.coup on every bind. Clearing a chip
 * removes it from both the layout and item.coup, so later binds agree with the list. The host gets
 * select-coupon taps through the adapter's child click listener.
 */
package com.telnotix.amdphone.adapter.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.action.ActionCouponListBase;
import com.telnotix.amdphone.bean.action.ActionRefCoupon;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.view.ClearableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionCouponItemAdapter extends BaseQuickAdapter<ActionRefCoupon, BaseViewHolder> {
    /**
     * Created from mContext on the first bind and reused afterwards to inflate the coupon chips.
     */
    LayoutInflater inflater;
    private final boolean mBoundWatcher;

    public ActionCouponItemAdapter(List<ActionRefCoupon> data) {
        super(R.layout.item_action_coupon_add, data);
        mBoundWatcher = true;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ActionRefCoupon item) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        // Rules are numbered from one, so the row at position 0 is labelled with suffix 1.
        helper.setText(R.id.action_rile_name, "规则-" + (helper.getAdapterPosition() + 1));
        helper.addOnClickListener(R.id.btn_select_coupon);
        final EditText input = helper.getView(R.id.action_amount);
        // On a rebind this fires the watcher already on the view, which finds the text equal to
        // item.limitCondition and writes nothing. The exception is a null limitCondition, which
        // becomes an empty string.
        input.setText(item.limitCondition);

        // the tag marks a view that already has its watcher, so recycled views get only one
        if (input.getTag() == null) {
            input.setTag(true);
            LogUtils.defaultLog("input :" + helper.getAdapterPosition());
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the text changes, not when the watcher was made,
                    // so a recycled view writes into the item it shows now.
                    ActionRefCoupon relevate = getData().get(helper.getAdapterPosition());
                    if (TextUtils.equals(relevate.limitCondition, s.toString())) {
                        LogUtils.defaultLog("TextUtils.equals index:" + helper.getAdapterPosition() + " s:" + s);

                    } else {
                        LogUtils.defaultLog("set :" + helper.getAdapterPosition() + " s:" + s);
                        getData().get(helper.getAdapterPosition()).limitCondition = s.toString();
                    }
                }
            });

        }

        final LinearLayout ll = helper.getView(R.id.action_coupon_ll);
        // Removing the old chips first keeps a recycled row from showing the coupons of the rule
        // it held before.
        ll.removeAllViews();
        LogUtils.defaultLog("TextUtils.equals item.coup:" + (item.coup == null));
        if (item.coup != null) {
            int len = item.coup.size();
            for (int i = 0; i < len; i++) {
                final ClearableTextView edit = (ClearableTextView) inflater.inflate(R.layout.item_action_coupon_add_c_name, null);
                final ActionCouponListBase couponItem = item.coup.get(i);
                edit.setTextClearable(couponItem.getCouponName());
                LogUtils.defaultLog("TextUtils.equals couponItem.getCouponName():" + couponItem.getCouponName());
                edit.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
                    @Override
                    public void onTextClear(ClearableTextView view) {
                        ll.removeView(view);
                        item.coup.remove(couponItem);
                    }
                });
                ll.addView(edit);

            }
        }

    }
}
