package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.text.InputType;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BindBankCardRequestBean;
import com.telnotix.amdphone.databinding.AddBankCardActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.AddBankCardView;
import com.telnotix.amdphone.viewmodel.AddBankCardVM;

/**
 * Binds a bank card to the store (card number, ID number, holder name, phone) and returns
 * RESULT_OK to the caller. When started with the extra "bankCard" (更换银行卡), the old card is
 * unbound after the new one has been bound.
 */
public class AddBankCardActivity extends BaseActivity implements AddBankCardView {
    private AddBankCardActivityBinding mBinding;
    private AddBankCardVM addBankCardVM;
    private String oldBankCard;
    private String newBankCard;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_bank_card_activity);
    }

    @Override
    public void initData() {
        oldBankCard = getIntent().getStringExtra("bankCard");
        mBinding.titleLayout.title.setText(CommonUtils.isStrEmpty(oldBankCard) ? "添加银行卡" : "更换银行卡");
        mBinding.edtCard.setHint("请输入银行卡号");
        mBinding.edtCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.edtPid.setHint("请输入持卡人身份证号");
        mBinding.edtName.setHint("请输入持卡人姓名");
        mBinding.edtPhone.setHint("请输入银行预留手机号");
        mBinding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.txtUserAgreement.setText("绑定即表示同意《用户服务协议》");
        mBinding.txtOk.setText("确定");
        addBankCardVM = new AddBankCardVM(this);
    }

    @OnClick({R.id.txt_ok, R.id.txt_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_user_agreement:
                ActivityWeb.launch(this, "用户服务协议", HostConst.HOST_USER_INTER);
                break;
            case R.id.txt_ok:
                String card = mBinding.edtCard.getText().toString().replace(" ", "");
                String pid = mBinding.edtPid.getText().toString().trim();
                String name = mBinding.edtName.getText().toString().trim();
                String phone = mBinding.edtPhone.getText().toString().trim();
                // A card number is 12 to 19 digits, an ID number 15 or 18 characters (the last
                // may be X), a phone number 11 digits.
                if (CommonUtils.isStrEmpty(card)) {
                    showToast("请输入银行卡号");
                } else if (!card.matches("\\d{12,19}")) {
                    showToast("请输入正确的银行卡号");
                } else if (CommonUtils.isStrEmpty(pid)) {
                    showToast("请输入身份证号");
                } else if (!pid.matches("\\d{15}|\\d{17}[\\dXx]")) {
                    showToast("请输入正确的身份证号");
                } else if (CommonUtils.isStrEmpty(name)) {
                    showToast("请输入持卡人姓名");
                } else if (CommonUtils.isStrEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!phone.matches("1\\d{10}")) {
                    showToast("请输入正确的手机号");
                } else {
                    newBankCard = card;
                    // The progress dialog is closed in addBankCardResult.
                    showProgress(null);
                    addBankCardVM.bindBankCard(new BindBankCardRequestBean(card, name, phone, pid.toUpperCase()), getStoreId(), getToken());
                }
                break;
        }
    }

    @Override
    public void addBankCardResult(int result) {
        if (result == 1) {
            // Replacing a card: the old one is unbound once the new one is bound.
            if (!CommonUtils.isStrEmpty(oldBankCard) && !oldBankCard.equals(newBankCard)) {
                addBankCardVM.deleteBankCard(oldBankCard, getStoreId(), getToken());
            } else {
                bindFinish();
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public void deleteBankCardResult(int result) {
        // The new card is bound either way, so the caller reloads it.
        bindFinish();
    }

    private void bindFinish() {
        dismissDialog();
        showToast("绑定银行卡成功");
        setResult(RESULT_OK);
        finish();
    }
}
