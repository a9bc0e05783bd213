/*
 * Renders the cart lines at store checkout: goods name, chosen unit price, quantity, line total,
 * and a bottom action section that only the selected line shows.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StorePayAdapter extends BaseQuickAdapter<GoodsAllDetailBean, BaseViewHolder> {

    Context context;

    public StorePayAdapter(Context context, List<GoodsAllDetailBean> datas) {
        super(R.layout.item_store_pay, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllDetailBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName());
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList =
                item.getGoodsNormDetailPriceBeanForPOSList();

        // Stays "0.00" only when specs exist but none of them is flagged selected.
        String shopPrice = "0.00";
        // 1、如果该商品支持改价就按照该商品的改价显示
        String modifyPrice = item.getModifyPrice();
        if (modifyPrice != null && modifyPrice.length() > 0) {
            shopPrice = modifyPrice;
        }else{
            // 2、如果该商品存在多规格就按照该商品的选中规格价格显示
            if (goodsNormDetailPriceBeanForPOSList != null && goodsNormDetailPriceBeanForPOSList.size() != 0) {
                for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean goodsNormDetailPriceBeanForPOSListBean : goodsNormDetailPriceBeanForPOSList) {
                    boolean priceSelect = goodsNormDetailPriceBeanForPOSListBean.isPriceSelect();
                    // If more than one spec is flagged selected, the last one in the list wins
                    // because the loop does not stop early.
                    if (priceSelect) {
                        shopPrice = goodsNormDetailPriceBeanForPOSListBean.getShopPrice();
                    }
                }
            } else {
                // 3、如果该商品不支持改价 或者 无多个规格就按照默认价格显示
                shopPrice = item.getShopPrice();
            }
        }
        helper.setText(R.id.tv_itemPrice, CommonUtils.prizeFormat(shopPrice));
        int num = item.getNum();
        helper.setText(R.id.tv_number, num+"");
        // shopPrice must parse as a number here; a null or non-numeric value makes
        // Double.parseDouble throw and the bind fails.
        double price = Double.parseDouble(shopPrice);
        // Line total is quantity times unit price, e.g. num 3 and price "12.50" give 37.5 before
        // prizeFormat formats it.
        helper.setText(R.id.tv_itemAllPrice, CommonUtils.prizeFormat(num * price));
        LinearLayout item_bottom = helper.getView(R.id.item_bottom);
        // GONE collapses the section entirely for lines that are not selected.
        item_bottom.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        // Quantity, spec and discount views report taps to the host, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_number)
                .addOnClickListener(R.id.tv_attr)
                .addOnClickListener(R.id.tv_itemDiscount);
    }
}
