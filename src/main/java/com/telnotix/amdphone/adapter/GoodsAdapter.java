/*
 * Shows goods in sections: header items render their header text in the section head layout, and
 * other items render a card with an image, name, optional attributes, price and quantity stepper.
 * The price falls back from the modified price to the first spec price to the shop price. Add and
 * subtract taps are reported as child clicks; the adapter only reads each item's count and never
 * changes it.
 */
package com.telnotix.amdphone.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseSectionQuickAdapter<GoodsAllDetailBean, BaseViewHolder> {
	
	/**
	 * The caller supplies both layouts, and they must contain every view id that convert and
	 * convertHead look up.
	 */
	public GoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodsAllDetailBean> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, GoodsAllDetailBean item) {
		helper.setText(R.id.txt, item.header);
	}

	public static final String TAG = "GoodsAdapter";

	@Override
	protected void convert(BaseViewHolder helper, GoodsAllDetailBean item) {

		RelativeLayout llItem=helper.getView(R.id.ll_item);
		// The selected state of the whole card follows the item's flag.
		llItem.setSelected(item.isSelect());
		helper.setText(R.id.tv_name, item.getGoodsName());
		if (!TextUtils.isEmpty(item.attrsName)) {
			helper.setVisible(R.id.tv_attrs, true);
			helper.setText(R.id.tv_attrs,item.attrsName);
		}else{
			helper.setVisible(R.id.tv_attrs, false);
		}
		

		
		List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList= item.getGoodsNormDetailPriceBeanForPOSList();
		String price ;
		// With an empty modified price and a spec list whose first price is 12, the row shows ￥12;
		// with no spec list, it shows the item's own shop price.
		if (!TextUtils.isEmpty(item.getModifyPrice())) {
			price=item.getModifyPrice();
		}else if(goodsNormDetailPriceBeanForPOSList!=null&&goodsNormDetailPriceBeanForPOSList.size()>0){
			price=goodsNormDetailPriceBeanForPOSList.get(0).getShopPrice();//有默认选择规格
		}else{
			price=item.getShopPrice();//无规格
		}

		GlideUtils.loadImage(mContext, item.getGoodsImg(), (ImageView) helper.getView(R.id.img));
		helper.setText(R.id.tv_price, "￥"+price);

		// A count of 0 hides the subtract button and the number, leaving only add; the number text
		// is still set so it is correct once shown.
		boolean  isHasNum=item.getNum()>0;
		Log.e(TAG, "getNum"+item.getNum());
		helper.setText(R.id.input_no, item.getNum()+"");
		helper.setVisible(R.id.btn_subtract,isHasNum);
		helper.setVisible(R.id.input_no,isHasNum);
		helper.addOnClickListener(R.id.btn_add);
		helper.addOnClickListener(R.id.btn_subtract);
	}
}
