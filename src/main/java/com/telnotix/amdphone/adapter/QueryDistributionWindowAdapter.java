/*
 * Lists the commission rules of a distribution plan, one row per role, showing the role name,
 * whether the rule is a fixed amount or a percentage, and its value.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddDistributionRequstItem;
import com.telnotix.amdphone.utils.BigDecimalUtils;
import com.telnotix.amdphone.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QueryDistributionWindowAdapter extends BaseQuickAdapter<AddDistributionRequstItem, BaseViewHolder> {

    Context context;

    public QueryDistributionWindowAdapter(Context context, List<AddDistributionRequstItem> datas) {
        super(R.layout.query_distribution_window_adapter, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddDistributionRequstItem item) {
        RelativeLayout lly_type = helper.getView(R.id.lly_type);
        RelativeLayout rly_value = helper.getView(R.id.rly_value);

        // roleType must be non-null because equals is called on it; "1" and "2" get their own
        // labels and every other value falls through to 渠道商.
        if(item.roleType.equals("1")){//员工
            helper.setText(R.id.txt_name,"员工");
        }else if(item.roleType.equals("2")){//会员
            helper.setText(R.id.txt_name,"会员");
        }else{//渠道商
            helper.setText(R.id.txt_name,"渠道商");
        }

        // Both sections are made visible on every bind, so a recycled row is shown in full
        // whatever state it had before.
        lly_type.setVisibility(View.VISIBLE);
        rly_value.setVisibility(View.VISIBLE);

        // A non-empty quotaValue takes precedence; percentageValue is read only when quotaValue is
        // empty, then scaled by 100 and suffixed with "%".
        if(!CommonUtils.isStrEmpty(item.quotaValue)){//按照定额
            helper.setText(R.id.txt_type,"按定额");
            helper.setText(R.id.txt_value,item.quotaValue);
        }else{//按照比例
            helper.setText(R.id.txt_type,"按比例");
            String showValue = BigDecimalUtils.mul(item.percentageValue,"100");//0.105----》10.5
            helper.setText(R.id.txt_value,showValue+"%");
        }

    }
}
