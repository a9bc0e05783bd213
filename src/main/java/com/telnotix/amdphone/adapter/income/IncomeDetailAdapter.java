/*
 * Fills a sectioned income list in two ways. Section header items go through convertHead and show
 * a month label with a total commission. Every other item goes through convert and shows the
 * distributor name, order number, creation time, and the commission with a leading plus sign.
 */
package com.telnotix.amdphone.adapter.income;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.income.IncomeDetailInfo;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeDetailAdapter extends BaseSectionQuickAdapter<IncomeDetailInfo, BaseViewHolder> {

    public static final String TAG = "GoodsAdapter";

    /**
     * The caller supplies both layouts, layoutResId for detail rows and sectionHeadResId for
     * headers. Each must contain the view ids set in the matching convert method.
     */
    public IncomeDetailAdapter(int layoutResId, int sectionHeadResId, List<IncomeDetailInfo> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, IncomeDetailInfo item) {
        helper.setText(R.id.txt_month, item.header);
        helper.setText(R.id.txt_total, item.commission);

    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailInfo item) {
        helper.setText(R.id.header, item.distributionName);
        helper.setText(R.id.txt_orderid, item.orderNo);
        helper.setText(R.id.txt_time, item.createTime);
        helper.setText(R.id.money, "+" + item.commission);
    }
}
