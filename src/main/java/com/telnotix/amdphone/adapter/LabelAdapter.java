/*
 * Shows label groups, each headed by classifyName followed by ":" and holding a wrapping grid of
 * its labels drawn by LabelInfoAdapter. Tapping a label flips its isSelector flag and keeps
 * selectorLabelId in step; that one list is shared by every group. Groups whose classifyAttr is
 * "0" allow only one choice, so their other selections are cleared first. getSelectorLabelId
 * returns the live list, and setSelectorLabelId refills it without touching any isSelector flag.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.LabelInfos;
import com.telnotix.amdphone.bean.LabelItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

public class LabelAdapter extends BaseQuickAdapter<LabelItem, BaseViewHolder> {

    /**
     * Ids are added in tap order and removed by equals. This one list holds the selections of all
     * groups.
     */
    private ArrayList<Object> selectorLabelId;//选择标签的id
    private Context context;

    public LabelAdapter(Context context, @Nullable ArrayList<LabelItem> data) {
        super(R.layout.label_adapter_item, data);
        this.context = context;
        selectorLabelId = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelItem item) {
        helper.setText(R.id.txt_label_name, item.classifyName + ":");

        RecyclerView mRecycle = helper.getView(R.id.recycler_label_info);
        // Labels flow left to right and wrap onto new lines, starting at the left edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecycle.setLayoutManager(layoutManager);
        final LabelInfoAdapter mAdapter = new LabelInfoAdapter(context, item.baseLabelInfos);
        mRecycle.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LabelInfos info = (LabelInfos) baseQuickAdapter.getData().get(position);
                // The state is read before the single-choice loop, because that loop clears every
                // flag in the group, including the tapped one. Example in a "0" group where A is
                // selected: tapping A removes A's id and leaves nothing selected. Tapping B
                // removes A's id, clears A, then adds B's id and selects B.
                final boolean wasSelected = info.isSelector;
                if ("0".equalsIgnoreCase(item.classifyAttr)) {
                    for (int i = 0; i < item.baseLabelInfos.size(); i++) {
                        LabelInfos other = item.baseLabelInfos.get(i);
                        // The tapped label is skipped here so that its id is removed or added only
                        // once, by the toggle below.
                        if (other != info && other.isSelector) {
                            selectorLabelId.remove(other.id);
                        }
                        other.isSelector = false;
                    }
                }
                if (wasSelected) {
                    info.isSelector = false;
                    selectorLabelId.remove(info.id);
                } else {
                    selectorLabelId.add(info.id);
                    info.isSelector = true;
                }
                // Only the inner grid is refreshed; the group row itself is not rebound.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    public ArrayList<Object> getSelectorLabelId() {
        return selectorLabelId;
    }

    /**
     * The same list object is refilled, so a reference taken earlier from getSelectorLabelId sees
     * the new ids.
     */
    public void setSelectorLabelId(ArrayList<String> list) {
        this.selectorLabelId.clear();
        this.selectorLabelId.addAll(list);
    }

}
