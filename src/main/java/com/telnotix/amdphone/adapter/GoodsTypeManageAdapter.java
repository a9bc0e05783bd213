/*
 * Shows one row per goods category with its name and goods count, and nests a list of its
 * sub-categories inside the row when it has any. Edit and delete taps, from the row itself or from
 * a nested row, all go to the single GoodsTypeUpdateListener.updateTypeCat. The first argument is
 * 0 for edit and 1 for delete. Nested rows also pass the parent category id as the last argument,
 * and top-level rows pass null there. A category's own delete icon is hidden while it has
 * sub-categories.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.listener.GoodsTypeUpdateListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsTypeManageAdapter extends BaseQuickAdapter<GoodsWindowTypeBean, BaseViewHolder> {

    private GoodsTypeUpdateListener listener;

    Context context;

    public GoodsTypeManageAdapter(Context context,
                                  @Nullable ArrayList<GoodsWindowTypeBean> goodsList,
                                  GoodsTypeUpdateListener listener) {
        super(R.layout.goods_type_manage_adapter, goodsList);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWindowTypeBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_goods_type_item);
        ImageView mUpdateImg = helper.getView(R.id.img_type_manage_update);
        ImageView mDeleteImg = helper.getView(R.id.img_type_manage_delete);
        // Only a non-empty sub-category list hides the parent's delete icon and shows the nested
        // list. The nested list gets a new layout manager and adapter on every bind, so a recycled
        // row shows this category's children.
        if (item.resGoodsCatVos != null && item.resGoodsCatVos.size() > 0) {
            mDeleteImg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            GoodsTypeManageItemAdapter mAdapter = new GoodsTypeManageItemAdapter(context, item.resGoodsCatVos);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the nested adapter's data, so itemInfo is the tapped
                    // sub-category, while the captured item is the parent whose id goes last.
                    GoodsWindowTypeBean itemInfo = (GoodsWindowTypeBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.img_type_manage_update: //修改
                            listener.updateTypeCat(0, itemInfo.catName, itemInfo.id, itemInfo.version, item.id);
                            break;
                        case R.id.img_type_manage_delete: //删除
                            listener.updateTypeCat(1, itemInfo.catName, itemInfo.id, itemInfo.version, item.id);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            mDeleteImg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Example: countGoods 5 gives the count text " (5件商品)".
        helper.setText(R.id.txt_goods_type_manage_name, item.catName)
                .setText(R.id.txt_goods_type_manage_num, " (" + item.countGoods + "件商品)");

        //修改
        mUpdateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners are set again on every bind so that they capture the current item.
                // The null parent id marks this as a top-level category.
                listener.updateTypeCat(0,item.catName,item.id,item.version,null);
            }
        });

        //删除
        mDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.updateTypeCat(1,item.catName,item.id,item.version,null);
            }
        });
    }
}
