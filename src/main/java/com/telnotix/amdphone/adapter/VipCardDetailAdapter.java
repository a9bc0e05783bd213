/*
 * Lists the recharge rules of a membership card, one per row: the recharge threshold and the gift
 * amount, each followed by "元", so 100 and 20 show "100元" and "20元".
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.VipCardRuleItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class VipCardDetailAdapter extends BaseQuickAdapter<VipCardRuleItem, BaseViewHolder> {

    Context context;

    public VipCardDetailAdapter(Context context, ArrayList<VipCardRuleItem> datas) {
        super(R.layout.vip_card_detail_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardRuleItem item) {
        helper.setText(R.id.txt_card_detail_adapter_recharge,item.rechargeAmountDoor+"元");
        helper.setText(R.id.txt_card_detail_adapter_give,item.giftAmount+"元");
    }
}
