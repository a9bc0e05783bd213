/*
 * Feeds an indexed brand list: each group is a letter from charactes, and its children are the
 * brands at the same position in brandData. Both lists arrive together through setData and are
 * read directly by every getter. Rows are recycled views whose text, colour and click handler are
 * set on each bind. A tap on a brand passes the brand's group and child positions to the click
 * listener.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsBrandItem;
import com.telnotix.amdphone.view.indexablelistview.IndexableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌选择列表：按首字母分组，charactes 的第 i 个字母对应 brandData 的第 i 组品牌。
 * 选中的品牌显示为 c26，其余为 c66；点击品牌交给 OnItemClickListener。
 */
public class GoodsManageWindowAdapter extends IndexableListAdapter {

    private Context context;
    private ArrayList<String> charactes;
    private List<ArrayList<GoodsBrandItem>> brandData;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given lists themselves rather than copies, so later changes to them appear only
     * after another notifyDataSetChanged.
     */
    public void setData(Context context, ArrayList<String> charactes, List<ArrayList<GoodsBrandItem>> brandData) {
        this.context = context;
        this.charactes = charactes;
        this.brandData = brandData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getGroupCount() {
        if (charactes == null || brandData == null) {
            return 0;
        }
        // Uses the shorter of the two lists, so a letter without a brand group, or a brand group
        // without a letter, is not shown; null data gives zero groups.
        return Math.min(charactes.size(), brandData.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null entry in brandData counts as a group with no children.
        ArrayList<GoodsBrandItem> list = brandData.get(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return charactes.get(groupPosition);
    }

    @Override
    public GoodsBrandItem getChild(int groupPosition, int childPosition) {
        return brandData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat from one group to the next because only the child position is used, and
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_brand_letter_item, parent, false);
        }
        TextView txtLetter = (TextView) convertView.findViewById(R.id.txt_brand_letter);
        txtLetter.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_brand_item, parent, false);
        }
        GoodsBrandItem item = getChild(groupPosition, childPosition);
        TextView txtName = (TextView) convertView.findViewById(R.id.txt_brand_name);
        txtName.setText(item.nameCn);
        // The colour is set in both branches because a recycled row may still carry the other
        // colour.
        if (item.isSelect) {
            txtName.setTextColor(context.getResources().getColor(R.color.c26));
        } else {
            txtName.setTextColor(context.getResources().getColor(R.color.c66));
        }
        // The handler is replaced on each bind so that a recycled row reports its current
        // positions, not those from its earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(GoodsManageWindowAdapter.this, view, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 品牌条目点击
     */
    public interface OnItemClickListener {
        void onItemChildClick(IndexableListAdapter adapter, View view, int groupPosition, int position);
    }
}
