/*
 * Income screen of a store. It starts three requests together, whose results come back through the
 * callbacks below, and lets the user switch between two income kinds with a radio group.
 * switchShowMoney sets type (2 when rb_left is checked, else 1) and canCashOutMoney from the
 * cached ShopDetailInfo. Those two values then drive the detail button, the cash-out flow and the
 * amount shown. Cash-out first fetches the bank card, then opens GetCashActivity with request code
 * 1100 or, with no card, the add-card screen. Any -1 result from a child repeats the three loads.
 * The switch image toggles auto-withdraw after a confirmation dialog, and its tag holds the
 * current setting.
 */
package com.telnotix.amdphone.activity.income;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddBankCardActivity;
import com.telnotix.amdphone.activity.RevenueDetailActivity;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.BankCardBean;
import com.telnotix.amdphone.bean.QueryPoundageBean;
import com.telnotix.amdphone.bean.ShopDetailInfo;
import com.telnotix.amdphone.databinding.IncomeActivityBinding;
import com.telnotix.amdphone.listener.BottomDialogListener;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.IncomeView;
import com.telnotix.amdphone.viewmodel.IncomeVM;

public class IncomeActivity extends BaseActivity implements IncomeView {

    private IncomeActivityBinding mBinding;
    private IncomeVM incomeVM;
    ShopDetailInfo info;
    /**
     * Withdrawable amount of the selected kind; it stays empty until ShopDetailInfo arrives.
     */
    String canCashOutMoney = "";
    /**
     * 2 matches rb_left; this default holds until switchShowMoney first runs.
     */
    int type = 2;
    private QueryPoundageBean mPoundageBean;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.income_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("我的收入");
        incomeVM = new IncomeVM(this);
        // getStoreCashTotalResult sets FINISH whatever the outcome, so the loading state always
        // ends.
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        incomeVM.getShopDetailData(getStoreId());
        incomeVM.queryWithdrawSetting(getStoreId(), getToken());
        incomeVM.queryStoreWithdraw(getStoreId(), getToken());

        mBinding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                AMDLoger.e("checkedId" + checkedId);
                // Both buttons do the same thing; switchShowMoney itself checks which one is
                // selected.
                switch (checkedId) {
                    case R.id.rb_left:
                        switchShowMoney();
                        break;
                    case R.id.rb_right:
                        switchShowMoney();
                        break;
                }
            }
        });
    }

    /**
     * Does nothing while info is null. getStoreCashTotalResult calls it again once info arrives,
     * so the initial radio state gets rendered.
     */
    private void switchShowMoney() {
        Log.e("aa", "switchShowMoney");
        AMDLoger.e("checkedId 222");
        String disMoney = "", totalMoney = "";
        if (info != null) {
            AMDLoger.e("info.storeCashTotal:" + info.storeCashTotal + " info.distributionCashTotal:" + info.distributionCashTotal);
            if (mBinding.rbLeft.isChecked()) {
                disMoney = info.waitDistributionSum;
                canCashOutMoney = info.distributionCashTotal;
                mBinding.txtSettlementWait.setVisibility(View.VISIBLE);
                mBinding.txtTotal.setVisibility(View.VISIBLE);
                mBinding.llSettlementWait.setVisibility(View.VISIBLE);
                type = 2;
            } else {
                type = 1;
                canCashOutMoney = info.storeCashTotal;
                mBinding.llSettlementWait.setVisibility(View.GONE);
                mBinding.txtSettlementWait.setVisibility(View.GONE);
                mBinding.txtTotal.setVisibility(View.GONE);
            }
            mBinding.txtMoney.setText(Constants.MONDY + canCashOutMoney);
            mBinding.txtSettlementWait.setText(Constants.MONDY + disMoney);
            mBinding.txtTotal.setText(Constants.MONDY + totalMoney);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning -1, such as GetCashActivity after a successful submission, reloads
        // all three sources.
        if (resultCode == -1) {
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            incomeVM.getShopDetailData(getStoreId());
            incomeVM.queryWithdrawSetting(getStoreId(), getToken());
            incomeVM.queryStoreWithdraw(getStoreId(), getToken());
        }
    }

    @OnClick({R.id.btn_detail, R.id.txt_get_cash, R.id.switch_settting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 查看明细
            case R.id.btn_detail:
                // type becomes 1 only inside switchShowMoney after info is set, so the type 1
                // branch can read info's totals.
                if (type == 2) {
                    IncomeDetailActivity.lanuch(this, type);
                } else if (type == 1) {
                    Intent intent = new Intent(this, RevenueDetailActivity.class);
                    intent.putExtra("storeCashTotal", info.storeCashTotal);
                    intent.putExtra("storeWithdrawTotal", info.storeWithdrawTotal);
                    startActivity(intent);
                }
                break;
            case R.id.txt_get_cash:
                // getBankCardInfoResult closes this progress dialog.
                showProgress(null);
                incomeVM.getBankCardInfo(getStoreId(), getToken());
                break;
            case R.id.switch_settting:
                if (mPoundageBean == null) {
                    showToast("手续费信息为空，请退出重试");
                    return;
                }

                // Tag "1" is shown with the closed image, so confirming sends "0" to turn
                // auto-withdraw on; tag "0" is the reverse. Cancel puts back the image for the
                // unchanged setting.
                if (mBinding.switchSettting.getTag().equals("1")) {
                    showBottom2BtnDialog("满" + mPoundageBean.autoWithdrawAmount + "元自动到账，手续费" + mPoundageBean.autoWithdrawPoundage + "元",
                            "开启", "取消", false, new BottomDialogListener() {
                                @Override
                                public void clickListener() {
                                    showProgress(null);
                                    incomeVM.setStoreWithdraw("0", getStoreId(), getToken());
                                }

                                @Override
                                public void cancelListener() {
                                    mBinding.switchSettting.setImageResource(R.drawable.switch_close);
                                }
                            });
                } else {
                    showBottom2BtnDialog("是否关闭自动提现功能",
                            "关闭", "取消", false, new BottomDialogListener() {
                                @Override
                                public void clickListener() {
                                    showProgress(null);
                                    incomeVM.setStoreWithdraw("1", getStoreId(), getToken());
                                }

                                @Override
                                public void cancelListener() {
                                    mBinding.switchSettting.setImageResource(R.drawable.switch_open);
                                }
                            });
                }
                break;
        }
    }


    @Override
    public void getBankCardInfoResult(int resultType, BankCardBean bean) {
        dismissDialog();
        if (resultType == 1) {
            if (bean != null) {
                // Without loaded store data, GetCashActivity receives "0" as the withdrawable
                // total.
                String s = "0";
                if (info == null) {
                    s = "0";
                } else {
                    s = canCashOutMoney;
                }
                // 1100 is the request code; onActivityResult ignores request codes and only checks
                // for -1.
                GetCashActivity.launch(this, bean, mPoundageBean, s, type, 1100);
            } else {
                // With no card on file, the add-card screen opens instead, without waiting for a
                // result.
                startActivity(AddBankCardActivity.class, false);
            }
        }
    }

    @Override
    public void getStoreCashTotalResult(int resultType, ShopDetailInfo info) {
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        if (resultType == 1) {
            this.info = info;
            switchShowMoney();
        }
    }

    @Override
    public void queryStoreWithdrawSettingResult(int resultType, String withdrawType) {
        // This also closes the progress dialog opened when a switch dialog is confirmed.
        dismissDialog();
        if (resultType == 1) {
            // "0" sets tag "0" with the open image; any other value sets tag "1" with the closed
            // image.
            if (withdrawType.equals("0")) {
                mBinding.switchSettting.setTag("0");
                mBinding.switchSettting.setImageResource(R.drawable.switch_open);
            } else {
                mBinding.switchSettting.setTag("1");
                mBinding.switchSettting.setImageResource(R.drawable.switch_close);
            }
        }
    }

    @Override
    public void queryPoundageResult(int resultType, QueryPoundageBean bean) {
        // On failure the earlier bean is kept; the switch click and GetCashActivity's fee display
        // both depend on it.
        if (resultType == 1) {
            mPoundageBean = bean;
        }
    }

}
