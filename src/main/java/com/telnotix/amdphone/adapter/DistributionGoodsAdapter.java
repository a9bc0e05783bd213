/*
 * Binds each distribution goods record to a row showing its name, its spec on a second line when
 * there is one, its scheme name, an on/off switch icon and a selection icon. Taps on the switch
 * and the selection icon are reported through the adapter's child click listener. The adapter
 * itself changes no state; whoever flips distributionStatus or isSelect must rebind the row to
 * update the icons.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DistributionGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DistributionGoodsAdapter
        extends BaseQuickAdapter<DistributionGoodsBean, BaseViewHolder> {
    Context context;

    public DistributionGoodsAdapter(Context context, ArrayList<DistributionGoodsBean> list) {
        super(R.layout.distribution_goods_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionGoodsBean item) {
        StringBuilder goodsName = new StringBuilder();
        goodsName.append(item.goodsName);

        // 有商品规格信息, 拼接到商品名称
        if (item.normDetailInfo != null) {
            // Name "Tea" with spec "500g" shows Tea on one line and 500g below it.
            goodsName.append("\n" + item.normDetailInfo);
        }
        helper.setText(R.id.txt_goods_name, goodsName.toString());
        helper.setText(R.id.txt_goods_scheme, item.distributionName);

        ImageView checkStatus = helper.getView(R.id.btn_status);
        // Only status "1" shows the switch as on; null or any other value shows it off.
        if ("1".equals(item.distributionStatus)) {
            checkStatus.setImageResource(R.drawable.switch_open);
        } else {
            checkStatus.setImageResource(R.drawable.switch_close);
        }

        ImageView select = helper.getView(R.id.btn_goods_select);
        // Both branches set an icon, so a recycled row never keeps the previous item's selection
        // state.
        if (item.isSelect) {
            select.setImageResource(R.drawable.login_selector_icon);
        } else {
            select.setImageResource(R.drawable.login_unselector_icon);
        }

        helper.addOnClickListener(R.id.btn_goods_select)
                .addOnClickListener(R.id.btn_status);

    }

}
