/*
 * Binds goods for management. Each row shows the name plus spec, price, stock and image, an edit
 * button whose color follows the goods status, and a shelf button whose label does too. The
 * isThird flag, fixed at construction, chooses between showing a price range and the shop price.
 * Edit, shelf and share taps are reported as child clicks for the owning screen to handle.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsManageAdapter extends BaseQuickAdapter<GoodsSelectorItem, BaseViewHolder> {
    private Context context;
    private boolean isThird;

    public GoodsManageAdapter(Context context, @Nullable List<GoodsSelectorItem> data, boolean third) {
        super(R.layout.goods_manage_adapter, data);
        this.context = context;
        this.isThird = third;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSelectorItem item) {
        // 多规格商品, 在商品名称后面加空格, 再显示规格信息
        if (item.resGoodsNormDetailPrice != null) {
            // Goods Tea with spec names 500g shows as Tea 500g.
            helper.setText(R.id.txt_goods_manage_name, item.goodsName + " "
                    + item.resGoodsNormDetailPrice.getNormNames());
        } else {
            helper.setText(R.id.txt_goods_manage_name, item.goodsName);
        }

        // When isThird is set, the row shows sellPriceSection instead of shopPrice.
        helper.setText(R.id.txt_goods_manage_price,
                "售价：￥" + (isThird ? item.sellPriceSection : item.shopPrice));
        helper.setText(R.id.txt_goods_manage_stock, "库存：" + item.goodsStockNum + "件");
        ImageView imageView = helper.getView(R.id.img_goods_manage);
        GlideUtils.loadImage(context, item.goodsImg, imageView);
        TextView txt = helper.getView(R.id.txt_goods_manage_edit);
        /* 获取编辑按钮的背景 */
        GradientDrawable myGrad = (GradientDrawable) txt.getBackground().mutate();
        // Status 1 offers 下架 (take off shelf) with color c99; any other value offers 上架 (put on
        // shelf) with color c26.
        if (1 == item.goodsStatus) {
            helper.setText(R.id.txt_goods_manage_down, "下架");
            myGrad.setColor(context.getResources().getColor(R.color.c99));
        } else {
            helper.setText(R.id.txt_goods_manage_down, "上架");
            myGrad.setColor(context.getResources().getColor(R.color.c26));
        }
        helper.addOnClickListener(R.id.txt_goods_manage_edit)
                .addOnClickListener(R.id.txt_goods_manage_down).addOnClickListener(R.id.txt_share);
    }

}
