/*
 * Binds each third-party goods row with its name, cost range, expected profit and distance, and
 * loads its picture. Taps on the add button reach the host through the adapter's child click
 * listener.
 */
package com.telnotix.amdphone.adapter.goods;

import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.SpannableUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ThirdGoodsInfo, BaseViewHolder> {
    public GoodsAdapter(List<ThirdGoodsInfo> data) {
        super(R.layout.item_other_market_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdGoodsInfo item) {
        helper.setText(R.id.name, item.getGoodsName());
        // The cost shows getCosetPriceSection as returned, after a label and Constants.MONDY.
        helper.setText(R.id.cost, "成本：" + Constants.MONDY + item.getCosetPriceSection());
        helper.setText(R.id.profit, SpannableUtils.getRed(5, "预计利润：" + Constants.MONDY +item.getProfit()));
        helper.setText(R.id.location, item.getDistance());
        ImageView imageView = helper.getView(R.id.img);
        // A row without an image URL gets a fixed drawable, so a recycled ImageView never keeps
        // the picture of an earlier item.
        if (!CommonUtils.isStrEmpty(item.getGoodsImg())) {
            GlideUtils.loadImage(mContext, item.getGoodsImg(), imageView);
        } else {
            imageView.setImageResource(R.drawable.shop_detail_pic_icon);
        }

        helper.addOnClickListener(R.id.img_add);
    }
}
