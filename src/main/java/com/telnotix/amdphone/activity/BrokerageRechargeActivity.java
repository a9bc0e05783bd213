/*
 * Shows the commission balance passed from BrokerageActivity and a three-column grid of six fixed
 * recharge amounts with single selection. Tapping a grid item stores its numeric amount in mAmount
 * and marks it as the only selected entry.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.BrokerageRechargeAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.RechargeBean;
import com.telnotix.amdphone.databinding.BrokerageRechargeActivityBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class BrokerageRechargeActivity extends BaseActivity {

    private BrokerageRechargeActivityBinding mBinding;
    private String paymentsBalance;
    private String mAmount;
    private ArrayList<RechargeBean> mList;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.brokerage_recharge_activity);
    }

    @Override
    public void initData() {
        // The balance string comes from the extra that BrokerageActivity sets; it can be null if
        // that screen had no loaded data.
        paymentsBalance = getIntent().getStringExtra("paymentsBalance");
        mBinding.txtRechargeAmount.setText(paymentsBalance);
        // initList must run first, because the adapter is built from mList.
        initList();
        initRecyclerView();
    }

    /**
     * Six preset amounts, each labelled with a 元 suffix and all unselected at first.
     */
    private void initList() {
        mList = new ArrayList<>();
        mList.add(new RechargeBean("200元",false));
        mList.add(new RechargeBean("500元",false));
        mList.add(new RechargeBean("1000元",false));
        mList.add(new RechargeBean("2000元",false));
        mList.add(new RechargeBean("3000元",false));
        mList.add(new RechargeBean("5000元",false));
    }

    @OnClick(R.id.txt_recharge_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_recharge_ok:

                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // Three columns, so the six items form two rows.
        mBinding.recyclerRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        BrokerageRechargeAdapter mAdapter = new BrokerageRechargeAdapter(this, mList);
        mBinding.recyclerRecharge.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RechargeBean nowBean = (RechargeBean) adapter.getData().get(position);
                // Strips the suffix, so "500元" gives "500".
                mAmount = nowBean.amount.replace("元", "");
                // Every flag is cleared and then the tapped one is set, so exactly one item is
                // selected; notifyDataSetChanged redraws all cells.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((RechargeBean)adapter.getData().get(i)).isSelector = false;
                }
                nowBean.isSelector = true;
                adapter.notifyDataSetChanged();
            }
        });
    }


}
