/*
 * Shows live-stream goods as selectable cards with image, name and price, and draws each card from
 * the item's selected flag. A selected card gets a stroked background and a checked icon, with its
 * shade and stock label hidden. An unselected card shows the shade, the stock text and an
 * unchecked icon.
 */
package com.telnotix.amdphone.adapter.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LiveChooseGoodsAdapter extends BaseQuickAdapter<LiveGoods, BaseViewHolder> {
    public static final String TAG = "LiveChooseGoodsAdapter";

    /**
     * The context argument is not kept. convert uses the adapter's own mContext instead.
     */
    public LiveChooseGoodsAdapter(Context context, ArrayList<LiveGoods> persons) {
        super(R.layout.item_live_choose_goods, persons);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoods item) {
        GlideUtils.loadImage(mContext, item.getGoodsImg(), helper.getView(R.id.img), 3, R.mipmap.ic_launcher);
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.price, "￥" + item.getPrice());
        ImageView btnAdd = helper.getView(R.id.btn_check);
        RelativeLayout rl = helper.getView(R.id.rl);
        View viewShade = helper.getView(R.id.view_shade);
        View txtStock = helper.getView(R.id.txt_stock);
        // Logs every bind at error level with the item's id, name and selection state.
        AMDLoger.e(" goods.getId():" + item.getId() + " goodsName: " + item.getName() + "goods.isSelected():" + item.isSelected());

        // Both branches set the shade, stock label, background and icon. This way a recycled row
        // keeps nothing from the item it showed before.
        if (item.isSelected()) {
            viewShade.setVisibility(View.GONE);
            txtStock.setVisibility(View.GONE);
            rl.setBackgroundResource(R.drawable.shape_bg_dp10_ff413f_stroke);
            btnAdd.setImageResource(R.mipmap.check_ed);
        } else {
            txtStock.setVisibility(View.VISIBLE);
            viewShade.setVisibility(View.VISIBLE);
            // For example, a stock of "12" shows 库存:12, and a stock of "0" shows 库存:0.
            if (!"0".equals(item.getStock())) {
                ((TextView) txtStock).setText("库存:" + item.getStock());
            } else {
                ((TextView) txtStock).setText("库存:0");
            }
            // Removes the stroked background that a selected item would have set on this row.
            rl.setBackground(null);
            btnAdd.setImageResource(R.mipmap.check_un);
        }
    }
}
