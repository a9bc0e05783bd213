/*
 * Shows lines of a printed receipt as a list. Items whose display flag is set are collapsed to
 * zero width and height instead of being removed, so list positions still line up with the data
 * list.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.PosPrintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookDetailAdapter extends BaseQuickAdapter<PosPrintBean, BaseViewHolder> {

    Context context;
    private SharedPreferences mSharedPreferences;

    public BookDetailAdapter(Context context, List<PosPrintBean> posPrintBeans, SharedPreferences sharedPreferences) {
        super(R.layout.book_item_detail, posPrintBeans);
        this.context = context;
        this.mSharedPreferences = sharedPreferences;
    }

    @Override
    protected void convert(BaseViewHolder helper, PosPrintBean item) {
        String content = item.getContent();
        LinearLayout parent = helper.getView(R.id.item_parent);
        // The existing layout params are reused and cast to RecyclerView.LayoutParams, which the
        // list assigns to each row it lays out.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) parent.getLayoutParams();
        // A flagged item keeps its slot but takes no space, and its title text is not set.
        if (item.isDisplayFlag()) {
            param.height = 0;
            param.width = 0;
            parent.setLayoutParams(param);
        } else {
            // Sizes are restored explicitly because a recycled row may have been collapsed by a
            // flagged item earlier.
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            parent.setLayoutParams(param);
            helper.setText(R.id.tv_title, content);
        }

    }
}
