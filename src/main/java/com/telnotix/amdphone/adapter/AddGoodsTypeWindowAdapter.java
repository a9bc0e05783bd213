/*
 * Binds first-level goods categories in a category-picker popup. A category with children shows an
 * arrow and a collapsible nested list driven by AddGoodsTypeWindowItemAdapter; a category without
 * children shows a radio button instead. Choosing a leaf row's radio button or a child row's radio
 * button both end in SelectWindowTypeListener.selectType with that category's name and id, so the
 * host gets one callback shape for either level. Tapping the row's main area expands or collapses
 * the nested list.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.listener.SelectWindowTypeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe:
 * 商品分类-弹窗-一级分类recyclerView 适配器
 */
public class AddGoodsTypeWindowAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    Context context;
    /**
     * Receives every selection from this adapter and from each nested child adapter it creates.
     */
    private SelectWindowTypeListener listener;

    public AddGoodsTypeWindowAdapter(Context context, ArrayList<GoodsWindowTypeBean> data, SelectWindowTypeListener listener) {
        super(R.layout.add_goods_type_adapter, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_add_goods_item_type);
        ImageView imageView = helper.getView(R.id.img_add_goods_type_state);
        RadioButton radioButton = helper.getView(R.id.btn_add_goods_type_select);
        RelativeLayout rlyItemMain= helper.getView(R.id.rly_add_goods_type_main);
        // Rows are recycled, so every bind starts with the nested list collapsed whatever state
        // the reused view was left in.
        recyclerView.setVisibility(View.GONE);
        radioButton.setChecked(item.isSelect);
        // A null or empty child list treats the category as a leaf.
        if (item.resGoodsCatVos != null && item.resGoodsCatVos.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
            // A fresh child adapter is built on every bind, over this category's own child list.
            AddGoodsTypeWindowItemAdapter adapter = new AddGoodsTypeWindowItemAdapter(context, item.resGoodsCatVos);
            recyclerView.setAdapter(adapter);
            // Fires for the child radio button because AddGoodsTypeWindowItemAdapter registers
            // that view with addOnClickListener.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //二级选项 逻辑
                    GoodsWindowTypeBean itemBean=(GoodsWindowTypeBean) adapter.getData().get(position);
                    listener.selectType(itemBean.catName,itemBean.id);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            radioButton.setVisibility(View.VISIBLE);
            // Detaches any child adapter a recycled row kept from an earlier category.
            recyclerView.setAdapter(null);
        }
        helper.setText(R.id.txt_add_goods_type_name, item.catName);
        //单独设置点击 选择分类方法
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectType(item.catName,item.id);
            }
        });
        //设置各分组 单独点击事件  一级类目,数据改变逻辑
        rlyItemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding also swaps the arrow image to the down icon; collapsing leaves the
                // image as it is.
                if(recyclerView.getVisibility()==View.VISIBLE){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.vip_card_detail_down_icon);
                }
            }
        });
    }
}
