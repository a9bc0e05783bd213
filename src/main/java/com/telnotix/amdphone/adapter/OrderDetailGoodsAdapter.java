/*
 * Binds each ordered goods line into its row: goods name, unit price with the yuan sign, quantity
 * with an "x", and the product image loaded through GlideUtils using the context kept at
 * construction.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.OrderDetailInfoList;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailInfoList,BaseViewHolder>{
    /**
     * Held only so convert can pass it to GlideUtils for image loading.
     */
    private Context context;
    public OrderDetailGoodsAdapter(Context context, ArrayList<OrderDetailInfoList> arrayList) {
        super(R.layout.order_detail_goods_adapter,arrayList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailInfoList item) {
        helper.setText(R.id.txt_order_detail_goods,item.goodsName);
        // Price and count are joined as-is without formatting, so a unit price of 12.5 and a count
        // of 3 show "￥12.5" and "x3".
        helper.setText(R.id.txt_order_detail_price,"￥"+item.goodsUnitPrice);
        helper.setText(R.id.txt_order_detail_count,"x"+item.goodsNums);
        ImageView imageView=helper.getView(R.id.img_order_detail_goods);
        GlideUtils.loadImage(context,item.goodsImage,imageView);
    }
}
