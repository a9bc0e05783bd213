/*
 * Withdrawal form for one income type. It shows the chosen bank card's last four digits, the
 * withdrawable total as a hint, and a fee estimate that updates as the amount is typed. The caller
 * passes card, fee settings, total and type through launch and waits for a result. Typing caps the
 * amount at the total and recomputes the fee. Confirm submits through GetCashVM.addWithdrawLog,
 * and a successful addWithdrawLogResult returns -1 to the caller and finishes. The card row opens
 * card management for a result, and the card shown is replaced from it.
 */
package com.telnotix.amdphone.activity.income;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.BankCardManageActivity;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.Consts;
import com.telnotix.amdphone.bean.BankCardBean;
import com.telnotix.amdphone.bean.QueryPoundageBean;
import com.telnotix.amdphone.databinding.GetCashActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.GetCashView;
import com.telnotix.amdphone.viewmodel.GetCashVM;

public class GetCashActivity extends BaseActivity implements GetCashView {

    private GetCashActivityBinding mBinding;
    private BankCardBean bankCardbean;
    /**
     * Overwritten from the intent in initData, then parsed with Double.valueOf by the text watcher
     * and the fill-all button.
     */
    private String storeCashTotal = "0";
    private GetCashVM getCashVM;
    int type;
    private QueryPoundageBean mPoundageBean;

    /**
     * cnt is cast to Activity so the screen can be started for a result, with CODE as the request
     * code.
     */
    public static void launch(Context cnt, BankCardBean bean, QueryPoundageBean poundageBean, String storeCashTotal, int type, int CODE) {
        Intent intent = new Intent(cnt, GetCashActivity.class);
        intent.putExtra("bankInfo", bean);
        intent.putExtra("poundageBean", poundageBean);
        intent.putExtra("storeCashTotal", storeCashTotal);// 总的可提现金额
        intent.putExtra("K1", type);
        ((Activity) cnt).startActivityForResult(intent, CODE);
    }

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.get_cash_activity);
    }


    @Override
    public void initData() {
        // A missing type extra is read as -1.
        type = getIntent().getIntExtra("K1", -1);
        mBinding.titleLayout.title.setText(Consts.IncomeType.getName(type) + "-提现");
        getCashVM = new GetCashVM(this);
        bankCardbean = (BankCardBean) getIntent().getSerializableExtra("bankInfo");
        mPoundageBean = (QueryPoundageBean) getIntent().getSerializableExtra("poundageBean");
        storeCashTotal = getIntent().getStringExtra("storeCashTotal");
        // 显示可提现金额---
        if (bankCardbean != null) {
            // Shows the last four characters of the card number; for example "6222021234567890"
            // shows "7890".
            mBinding.txtBankCard.setText("尾号" + bankCardbean.bankCard.substring(bankCardbean.bankCard.length() - 4));
        }
        if (!CommonUtils.isStrEmpty(storeCashTotal)) {
            mBinding.edtMoney.setHint("可提现金额" + storeCashTotal + "元");
        }
        if (mPoundageBean != null) {
            mBinding.txtPoundage.setText("本次提现手续费：" + mPoundageBean.poundage + "元");
        }
        mBinding.edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. A parse failure leaves price and rateDoor at 0, so empty text
            // shows the flat poundage.
            @Override
            public void afterTextChanged(Editable editable) {
                if (mPoundageBean != null) {
                    double price = 0, rateDoor = 0;
                    try {
                        price = Double.valueOf(editable.toString());
                        rateDoor = Double.valueOf(mPoundageBean.rateDoor);
                    } catch (Exception e) {
                    }
                    // Caps the amount. If the total is "500" and "800" is typed, the text is reset
                    // to "500" with the cursor at the end, and the fee is computed for 500.
                    // setText runs this watcher again, but price then equals the total, so it is
                    // not reset twice.
                    if (price > Double.valueOf(storeCashTotal)) {
                        price = Double.valueOf(storeCashTotal);
                        mBinding.edtMoney.setText(storeCashTotal);
                        mBinding.edtMoney.setSelection(storeCashTotal.length());
                    }
                    // Above the threshold the fee is price times poundageRate/100, formatted by
                    // CommonUtils.prizeFormatForUp. For example, rate "0.6", rateDoor "100" and
                    // price 1000 give 1000 × 0.006 = 6. At or below the threshold the flat
                    // poundage is shown.
                    if (price > rateDoor) {
                        // 超过门槛时按费率计算手续费
                        Double value = (Double.valueOf(mPoundageBean.poundageRate) / 100);
                        mBinding.txtPoundage.setText("本次提现手续费：" + CommonUtils.prizeFormatForUp(value * price) + "元");
                    } else {
                        mBinding.txtPoundage.setText("本次提现手续费：" + mPoundageBean.poundage + "元");
                    }

                }
            }
        });
    }


    @OnClick({R.id.txt_all, R.id.txt_ok, R.id.btn_detail, R.id.txt_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_all:
                // Fills in the whole total, but never more than 99999; a total of 120000 puts
                // "99999" in the field. The text watcher then recomputes the fee.
                if (Double.valueOf(storeCashTotal) > 99999) {
                    mBinding.edtMoney.setText("99999");
                } else {
                    mBinding.edtMoney.setText(storeCashTotal);
                }
                break;
            case R.id.txt_ok:
                // Only empty text is rejected here; the typed text is sent as it stands.
                if (CommonUtils.isStrEmpty(mBinding.edtMoney.getText().toString())) {
                    showToast("提现金额不能为空");
                    return;
                }
                // The progress dialog is closed in addWithdrawLogResult.
                showProgress(null);
                getCashVM.addWithdrawLog(mBinding.edtMoney.getText().toString(), getStoreId(), type, getToken());
                break;
            // 查看明细
            case R.id.btn_detail:
                CashOutHistoryActivity.launch(this, type, storeCashTotal);
                break;
            case R.id.txt_bank_card:
                Intent intent = new Intent(this, BankCardManageActivity.class);
                // onActivityResult does not check this request code; it reacts to any -1 result.
                startActivityForResult(intent, 20002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A result without a card shows the bind-a-card prompt instead
        // of card digits.
        if (resultCode == -1) {
            bankCardbean = (BankCardBean) data.getSerializableExtra("bankInfo");
            if (bankCardbean != null) {
                mBinding.txtBankCard.setText("尾号" + bankCardbean.bankCard.substring(bankCardbean.bankCard.length() - 4));
            } else {
                mBinding.txtBankCard.setText("暂无卡片，点击绑定");
            }
        }
    }


    @Override
    public void addWithdrawLogResult(int resultType) {
        dismissDialog();
        // Only resultType 1 closes the screen; on any other value the form stays open after the
        // dialog closes.
        if (resultType == 1) {
            showToast("提现申请已提交");
            // Returning -1 makes IncomeActivity reload its figures in its own onActivityResult.
            setResult(-1);
            finish();
        }
    }
}
