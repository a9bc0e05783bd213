/*
 * Loads a store's commission settings, shows them, and saves edits to them. initData starts the
 * load through BrokerageVM, which calls back getBrokerageInfoResult to fill the switches and
 * fields; the save button sends the current widget values back, and saveBrokerageInfoResult closes
 * the progress dialog. The loaded bean and its balance string are kept in fields so that saving
 * and opening the recharge screen can reuse them. initData dereferences mBinding, so initBinding
 * must have run before it.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.BrokerageBean;
import com.telnotix.amdphone.databinding.BrokerageActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.BrokerageView;
import com.telnotix.amdphone.viewmodel.BrokerageVM;

public class BrokerageActivity extends BaseActivity implements BrokerageView {

    private BrokerageActivityBinding mBinding;
    private BrokerageVM mBrokerageVM;
    /**
     * Stays null until a load succeeds; save is ignored while it is null, because save passes on
     * its riskControlQuota.
     */
    private BrokerageBean bean;
    /**
     * Passed as the "paymentsBalance" extra to BrokerageRechargeActivity; it is still null if
     * recharge is opened before a successful load.
     */
    private String paymentsBalance;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.brokerage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("佣金管理");

        mBrokerageVM = new BrokerageVM(this);
        mBinding.loadBrokerage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mBrokerageVM.getBrokerageInfo(getStoreId(),getToken());

        //开关监听
        mBinding.switchBrokerageWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mBinding.llyBrokerageWarningLimit.setVisibility(View.VISIBLE);
                }else {
                    mBinding.llyBrokerageWarningLimit.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.switch_brokerage_balance, R.id.txt_brokerage_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This id belongs to the balance text, so tapping the balance opens the recharge
            // screen with it.
            case R.id.switch_brokerage_balance:// 充值
                Intent intentRecharge = new Intent(this, BrokerageRechargeActivity.class);
                intentRecharge.putExtra("paymentsBalance", paymentsBalance);
                startActivity(intentRecharge);
                break;
            case R.id.txt_brokerage_save:// 保存
                if (bean == null) {
                    break;
                }
                showProgress(null);
                // Flags go as strings: the warning switch sends "1" or "0", and the main switch
                // sends "2" or "0", the same "2" that getBrokerageInfoResult reads from status.
                // The risk quota comes back unchanged from the loaded bean.
                mBrokerageVM.saveBrokerageInfo(mBinding.txtBrokerageWarningLimit.getText().toString(),
                        mBinding.switchBrokerageWarning.isChecked() ? "1" : "0",
                        "",
                        mBinding.edtBrokeragePhone.getText().toString(),
                        bean.riskControlQuota,
                        mBinding.switchBrokerage.isChecked() ? "2" : "0",
                        "2",
                        getStoreId(),
                        getSupplierId(),
                        getToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void getBrokerageInfoResult(int resultType, BrokerageBean bean) {
        // The loading state ends on any result, but only resultType 1 fills the views; on failure
        // the widgets keep their layout defaults and bean stays null.
        mBinding.loadBrokerage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        if (resultType == 1){
            this.bean = bean;
            if ("2".equals(bean.status)) {
                mBinding.switchBrokerage.setChecked(true);
            } else {
                mBinding.switchBrokerage.setChecked(false);
            }

            mBinding.switchBrokerageBalance.setText("￥"+bean.paymentsBalance);
            paymentsBalance = bean.paymentsBalance;
            // Visibility is set here as well, because setChecked fires the listener only when the
            // checked state actually changes.
            if ("1".equals(bean.isBalanceWarning)) {
                mBinding.switchBrokerageWarning.setChecked(true);
                mBinding.llyBrokerageWarningLimit.setVisibility(View.VISIBLE);
            } else {
                mBinding.switchBrokerageWarning.setChecked(false);
                mBinding.llyBrokerageWarningLimit.setVisibility(View.GONE);
            }
            mBinding.txtBrokerageWarningLimit.setText(bean.balanceWarningValue);
            mBinding.edtBrokeragePhone.setText(bean.phoneNumberStr);
        }
    }

    @Override
    public void saveBrokerageInfoResult(int resultType) {
        // The dialog is closed on any result; success only shows a toast and the screen stays
        // open.
        dismissDialog();
        if (resultType == 1){
            CommonUtils.showToast(this,"保存成功");
        }
    }
}
