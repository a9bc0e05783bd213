package com.telnotix.amdphone.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the room's goods in the live goods window. Each row has a take-down button (btn_down)
 * and an explain button (btn_say), reported through the child click listener.
 */
public class GoodsLiveAdapter extends BaseQuickAdapter<LiveGoods, BaseViewHolder> {

    public GoodsLiveAdapter(Context context, List<LiveGoods> data) {
        super(R.layout.item_goods_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoods item) {
        String img = TextUtils.isEmpty(item.getImg()) ? item.getGoodsImg() : item.getImg();
        GlideUtils.loadImage(mContext, img, (ImageView) helper.getView(R.id.img_goods_live), 3, R.mipmap.ic_launcher);
        helper.setText(R.id.txt_goods_live_name, item.getName());
        helper.setText(R.id.txt_goods_live_price, "￥" + item.getPrice());
        helper.setText(R.id.txt_goods_live_stock, "库存:" + item.getStock());
        helper.addOnClickListener(R.id.btn_down);
        helper.addOnClickListener(R.id.btn_say);
    }
}
