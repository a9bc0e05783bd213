/*
 * Shows the category menu, marking the row at selectPos as selected and showing a count badge when
 * the category's count is above zero.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsMenuAdapter extends BaseQuickAdapter<GoodsAllDetailBean, BaseViewHolder> {
	/**
	 * Position of the highlighted row; setSelectPos only stores it, so the caller must notify the
	 * adapter for the highlight to move.
	 */
	int selectPos=0;
	Context context;
	public void setSelectPos(int pos){

		selectPos=pos;
	}
	public GoodsMenuAdapter(Context context , List<GoodsAllDetailBean> list) {
		super(R.layout.goods_menu_item, list);
		this.context=context;
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodsAllDetailBean item) {
		TextView view=helper.getView(R.id.tv_item);
		Log.e("GoodsMenuAdapter", "getNum"+item.getNum());
		// A count of 0 hides the badge, though its text is still set to 0.
		helper.setVisible(R.id.tv_msg, item.getNum()>0);
		helper.setText(R.id.tv_msg, item.getNum()+"");
		helper.getView(R.id.rl_item).setSelected(helper.getAdapterPosition()==selectPos);
		helper.setText(R.id.tv_item, item.getCatName());
	}

}
