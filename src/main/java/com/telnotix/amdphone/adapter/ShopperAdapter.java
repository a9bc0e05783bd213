/*
 * Lists shoppers with nickname, phone, a labeled trade count and total consumption in yuan, and
 * loads each avatar into a RoundImageView through GlideUtils using the context kept at
 * construction.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.ShopperItem;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopperAdapter extends BaseQuickAdapter<ShopperItem, BaseViewHolder> {

    private Context context;

    public ShopperAdapter(Context context, @Nullable List<ShopperItem> data) {
        super(R.layout.shopper_adapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopperItem item) {
        RoundImageView roundImageView = helper.getView(R.id.img_shopper_head);
        helper.setText(R.id.txt_shopper_name, item.nickname);
        helper.setText(R.id.txt_shopper_phone, item.phone);
        // Labels are joined directly to the raw values, so tradeTotal 5 and totalComsumption 88.8
        // show "消费次数：5" and "消费金额：￥88.8".
        helper.setText(R.id.txt_shopper_payment_count, "消费次数：" + item.tradeTotal);
        helper.setText(R.id.txt_shopper_payment_money, "消费金额：￥" + item.totalComsumption);
        GlideUtils.loadImage(context, item.userHeadImg, roundImageView);
    }
}
