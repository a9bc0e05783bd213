/*
 * Shows stock rows with a running number, goods name, units sold and units in stock in
 * goods_stock_adapter.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsStockBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsStockAdapter extends BaseQuickAdapter<GoodsStockBean, BaseViewHolder> {

	Context context;

	public GoodsStockAdapter(Context context, ArrayList<GoodsStockBean> goodsStockBeans) {
		super(R.layout.goods_stock_adapter, goodsStockBeans);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodsStockBean item) {
		helper.setText(R.id.txt_stock_adapter_name,item.goodsName);
		helper.setText(R.id.txt_stock_adapter_sell,item.goodsSellQty);
		helper.setText(R.id.txt_stock_adapter,item.goodsStockNum);
		// The number is the position plus one, so the first row reads 1; header views counted by
		// the adapter shift it.
		helper.setText(R.id.txt_stock_adapter_number,""+(helper.getAdapterPosition()+1));
	}

}
