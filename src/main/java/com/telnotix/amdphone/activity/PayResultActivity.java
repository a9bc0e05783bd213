/*
 * Shows the amount and a success or error icon for a finished payment, read from the intent extras
 * payAmountDue and result. Close goes to HomeActivity, and OK reopens StorePayActivity or
 * PayActivity according to the isStorePay extra.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.PayResultActivityBinding;

public class PayResultActivity extends BaseActivity {

    private PayResultActivityBinding mBinding;
    private String payAmountDue;
    private boolean isStorePay;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.pay_result_activity);
    }

    @Override
    public void initData() {
        payAmountDue = getIntent().getStringExtra("payAmountDue");
        isStorePay = getIntent().getBooleanExtra("isStorePay", false);
        // With no result extra the success icon is shown.
        boolean result = getIntent().getBooleanExtra("result", true);
        mBinding.txtPayResultAmount.setText(payAmountDue);
        if (result) {
            mBinding.imgPayResult.setImageResource(R.drawable.pay_result_success_icon);
        } else {
            mBinding.imgPayResult.setImageResource(R.drawable.pay_result_error_icon);
        }
    }

    @OnClick({R.id.btn_pay_result_close, R.id.btn_pay_result_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_result_close:
                startActivity(HomeActivity.class, true);
                break;
            case R.id.btn_pay_result_ok:
                // PayActivity never sets isStorePay, so its results fall back to false and OK
                // returns to PayActivity.
                if (isStorePay) {
                    startActivity(StorePayActivity.class, "true", true);
                } else {
                    startActivity(PayActivity.class, "true", true);
                }
                break;
        }
    }
}
