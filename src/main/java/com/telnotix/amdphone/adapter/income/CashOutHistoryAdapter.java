/*
 * Binds each cash-out record to an item_cashout_history row, showing its creation time cut to the
 * first ten characters, the withdrawn amount after the Constants.MONDY prefix, the card, and a
 * status label. The label's text colour is picked from the record's numeric status.
 */
package com.telnotix.amdphone.adapter.income;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.income.CashoutHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashOutHistoryAdapter extends BaseQuickAdapter<CashoutHistory, BaseViewHolder> {
    public CashOutHistoryAdapter(@Nullable List<CashoutHistory> data) {
        super(R.layout.item_cashout_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashoutHistory item) {
        // Values longer than 10 characters are cut to their first 10, and shorter ones are shown
        // whole. getCreateTime() must not be null, since length() is called on it.
        helper.setText(R.id.time, item.getCreateTime().length() > 10 ? item.getCreateTime().substring(0, 10) : item.getCreateTime());
        helper.setText(R.id.value_ing, Constants.MONDY + item.getWithdrawPrice());
        helper.setText(R.id.value_ed, item.getCard());
        TextView tv = helper.getView(R.id.value_status);
        tv.setText(item.getStatusName());
        // Statuses 1 to 4 each select a colour resource. Any other status leaves whatever colour
        // the recycled TextView last had, possibly one set for an earlier item.
        switch (item.getStatus()){
            case 1:
                tv.setTextColor(mContext.getResources().getColor(R.color.cf5));
                break;
            case 2:
                tv.setTextColor(mContext.getResources().getColor(R.color.c06));
                break;
            case 3:
                tv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 4:
                tv.setTextColor(mContext.getResources().getColor(R.color.c8855));
                break;
            default:
        }
    }
}
