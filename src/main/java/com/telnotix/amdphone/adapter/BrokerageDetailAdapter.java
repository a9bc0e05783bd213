/*
 * Lists commission records either as spending or as recharges, chosen by one flag on the adapter
 * that applies to every row. In spending mode a row shows commissionAmount with a minus sign and
 * createTime; otherwise it shows operationValue with a plus sign and the bank transaction success
 * time.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.BrokerageDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class BrokerageDetailAdapter extends BaseQuickAdapter<BrokerageDetailBean, BaseViewHolder> {
    /**
     * Defaults to false, so rows show as recharges until setType(true) is called.
     */
    private boolean type;
    Context context;
    /**
     * Read on each bind, so rows already on screen keep their old text until they are bound again.
     */
    public void setType(boolean t){
        this.type=t;
    }
    public BrokerageDetailAdapter(Context context, ArrayList<BrokerageDetailBean> data) {
        super(R.layout.brokerage_detail_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageDetailBean item) {
        if (type){
            helper.setText(R.id.txt_brokerage_type,"支出");
            helper.setText(R.id.txt_brokerage_money,"-￥"+item.commissionAmount);
            helper.setText(R.id.txt_brokerage_time,item.createTime);
        }else {
            helper.setText(R.id.txt_brokerage_time,item.bankTransactionSuccessTime);
            helper.setText(R.id.txt_brokerage_type,"充值");
            helper.setText(R.id.txt_brokerage_money,"+￥"+item.operationValue);
        }
    }
}
