/*
 * Builds a commission-plan form where employee, VIP and dealer sections can each be switched on
 * and given either a percentage or a fixed-amount commission, then submits it through
 * AddDistributionVM. Each toggle keeps its state as a "true"/"false" string in its view tag, and
 * the selected or unselected icon (and, for role toggles, the section visibility) is changed
 * together with that tag so state and appearance stay in step. On save, the tags decide which
 * request items are built and how each is filled. They are wrapped with the plan name into an
 * AddDistributionRequestBean. The view model answers through addDistributionResult, which closes
 * the progress dialog and finishes the screen on success.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddDistributionRequestBean;
import com.telnotix.amdphone.bean.AddDistributionRequstItem;
import com.telnotix.amdphone.databinding.AddDistributionActivityBinding;
import com.telnotix.amdphone.utils.BigDecimalUtils;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.AddDistributionView;
import com.telnotix.amdphone.viewmodel.AddDistributionVM;

import java.util.ArrayList;
import java.util.List;

public class AddDistributionActivity extends BaseActivity implements AddDistributionView {
    /**
     * Set by initBinding; every click handler reads and writes widgets through it, so it must
     * exist before any click arrives.
     */
    private AddDistributionActivityBinding mBinding;
    /**
     * Created in initData with this activity as its AddDistributionView, which is how
     * addDistributionResult gets called back.
     */
    private AddDistributionVM addDistributionVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_distribution_activity);
    }

    @Override
    public void initData() {
        addDistributionVM = new AddDistributionVM(this);
    }

    /**
     * One handler serves three kinds of buttons: role toggles (employee, VIP, dealer), rate/limit
     * choices inside each role, and save.
     */
    @OnClick({R.id.txt_employee, R.id.txt_save, R.id.txt_vip, R.id.txt_rate, R.id.txt_limit, R.id.txt_rate_dealer, R.id.txt_limit_dealer, R.id.txt_rate_vip, R.id.txt_limit_vip, R.id.txt_dealer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_employee:
                // A null or missing tag fails this check, so an untagged toggle is treated as off
                // and the first click turns it on.
                if ("true".equals(mBinding.txtEmployee.getTag())) {
                    mBinding.txtEmployee.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                    mBinding.txtEmployee.setTag("false");
                    mBinding.llyEmployee.setVisibility(View.GONE);
                } else {
                    mBinding.txtEmployee.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                    mBinding.txtEmployee.setTag("true");
                    mBinding.llyEmployee.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_vip:
                if ("true".equals(mBinding.txtVip.getTag())) {
                    mBinding.txtVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                    mBinding.txtVip.setTag("false");
                    mBinding.llyVip.setVisibility(View.GONE);
                } else {
                    mBinding.txtVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                    mBinding.txtVip.setTag("true");
                    mBinding.llyVip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_dealer:
                if ("true".equals(mBinding.txtDealer.getTag())) {
                    mBinding.txtDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                    mBinding.txtDealer.setTag("false");
                    mBinding.llyDealer.setVisibility(View.GONE);
                } else {
                    mBinding.txtDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                    mBinding.txtDealer.setTag("true");
                    mBinding.llyDealer.setVisibility(View.VISIBLE);
                }
                break;
            // Rate and limit act as a two-way radio pair per role: choosing one sets its tag to
            // "true" and the other's to "false". The shared input field's hint and the unit label
            // switch to the percentage form ("%") here and to the amount form in the limit cases.
            case R.id.txt_rate:
                mBinding.txtRate.setTag("true");
                mBinding.txtRate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.txtLimit.setTag("false");
                mBinding.txtLimit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.edtRateMoney.setHint("请设置提成比例");
                mBinding.txtUnit.setText("%");
                break;
            case R.id.txt_limit:
                mBinding.txtRate.setTag("false");
                mBinding.txtRate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.txtLimit.setTag("true");
                mBinding.txtLimit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.edtRateMoney.setHint("请输入金额");
                mBinding.txtUnit.setText("元");
                break;
            case R.id.txt_rate_dealer:
                mBinding.txtRateDealer.setTag("true");
                mBinding.txtRateDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.txtLimitDealer.setTag("false");
                mBinding.txtLimitDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.edtRateMoneyDealer.setHint("请设置提成比例");
                mBinding.txtUnitDealer.setText("%");
                break;
            case R.id.txt_limit_dealer:
                mBinding.txtRateDealer.setTag("false");
                mBinding.txtRateDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.txtLimitDealer.setTag("true");
                mBinding.txtLimitDealer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.edtRateMoneyDealer.setHint("请输入金额");
                mBinding.txtUnitDealer.setText("元");
                break;
            case R.id.txt_rate_vip:
                mBinding.txtRateVip.setTag("true");
                mBinding.txtRateVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.txtLimitVip.setTag("false");
                mBinding.txtLimitVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.edtRateMoneyVip.setHint("请设置提成比例");
                mBinding.txtUnitVip.setText("%");
                break;
            case R.id.txt_limit_vip:
                mBinding.txtRateVip.setTag("false");
                mBinding.txtRateVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_unselector_icon), null, null, null);
                mBinding.txtLimitVip.setTag("true");
                mBinding.txtLimitVip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_selector_icon), null, null, null);
                mBinding.edtRateMoneyVip.setHint("请输入金额");
                mBinding.txtUnitVip.setText("元");
                break;
            // A role with its toggle off produces no item, and a failed check returns before any
            // request is sent, leaving the form as it was.
            case R.id.txt_save:
                AddDistributionRequstItem item_employ = null, item_vip = null, item_dealer = null;
                // Unlike the VIP check below, this calls equals on the tag itself, so it depends
                // on txtEmployee already carrying a tag.
                if (mBinding.txtEmployee.getTag().equals("true")) {
                    item_employ = new AddDistributionRequstItem();
                    // Role codes are fixed strings: employee "1", VIP "2", dealer "4".
                    item_employ.roleType = "1";
                    // Commission type "0" means the rate option is selected; any other tag state,
                    // including an untagged rate button, falls through to "1", the fixed amount.
                    if ("true".equals(mBinding.txtRate.getTag()))
                        item_employ.distributionCommissionType = "0";
                    else
                        item_employ.distributionCommissionType = "1";

                    // Only the percentage path checks for empty input and stops with a toast; the
                    // amount path copies whatever text is in the field.
                    if ("0".equals(item_employ.distributionCommissionType)) {
                        if (CommonUtils.isStrEmpty(mBinding.edtRateMoney.getText().toString())) {
                            showToast("请输入提成比例");
                            return;
                        }
                        // The typed percentage is passed with "100" and scale 2 to
                        // BigDecimalUtils.div and appended to "" to make a string; for example a
                        // field holding 15 becomes div("15", "100", 2).
                        item_employ.percentageValue = BigDecimalUtils.div(mBinding.edtRateMoney.getText().toString(), "100", 2) + "";
                    } else {
                        // In amount mode the text goes out unchanged in quotaValue, and
                        // percentageValue is left unset.
                        item_employ.quotaValue = mBinding.edtRateMoney.getText().toString();
                    }
                }
                // Same construction as the employee block, reading the VIP rate button and input
                // field.
                if ("true".equals(mBinding.txtVip.getTag())) {
                    item_vip = new AddDistributionRequstItem();
                    item_vip.roleType = "2";
                    if ("true".equals(mBinding.txtRateVip.getTag()))
                        item_vip.distributionCommissionType = "0";
                    else
                        item_vip.distributionCommissionType = "1";
                    if ("0".equals(item_vip.distributionCommissionType)) {
                        if (CommonUtils.isStrEmpty(mBinding.edtRateMoneyVip.getText().toString())) {
                            showToast("请输入提成比例");
                            return;
                        }
                        item_vip.percentageValue = BigDecimalUtils.div(mBinding.edtRateMoneyVip.getText().toString(), "100", 2) + "";
                    } else {
                        item_vip.quotaValue = mBinding.edtRateMoneyVip.getText().toString();
                    }
                }
                // Same construction again for the dealer role, reading the dealer rate button and
                // input field.
                if (mBinding.txtDealer.getTag().equals("true")) {
                    item_dealer = new AddDistributionRequstItem();
                    item_dealer.roleType = "4";
                    if ("true".equals(mBinding.txtRateDealer.getTag()))
                        item_dealer.distributionCommissionType = "0";
                    else
                        item_dealer.distributionCommissionType = "1";
                    if ("0".equals(item_dealer.distributionCommissionType)) {
                        if (CommonUtils.isStrEmpty(mBinding.edtRateMoneyDealer.getText().toString())) {
                            showToast("请输入提成比例");
                            return;
                        }
                        item_dealer.percentageValue = BigDecimalUtils.div(mBinding.edtRateMoneyDealer.getText().toString(), "100", 2) + "";
                    } else {
                        item_dealer.quotaValue = mBinding.edtRateMoneyDealer.getText().toString();
                    }
                }
                // Items are added in employee, VIP, dealer order. If no role is on, an empty list
                // is still sent.
                List<AddDistributionRequstItem> list = new ArrayList<>();
                if (item_employ != null)
                    list.add(item_employ);
                if (item_vip != null)
                    list.add(item_vip);
                if (item_dealer != null)
                    list.add(item_dealer);
                // The switch maps checked to "0" and unchecked to "1".
                AddDistributionRequestBean bean = new AddDistributionRequestBean(mBinding.edtName.getText().toString(),
                        mBinding.btnStart.isChecked() ? "0" : "1", list);
                // The progress dialog stays up until addDistributionResult calls dismissDialog.
                showProgress(null);
                addDistributionVM.addDistribution(bean, getStoreId(), getSupplierId(), getToken());
                break;
        }
    }

    @Override
    public void addDistributionResult(int resultType) {
        dismissDialog();
        if (resultType == 1) {
            showToast("添加方案成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
