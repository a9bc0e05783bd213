/*
 * Shows the store's bound bank card and lets the user unbind it after a confirmation dialog, or
 * open AddBankCardActivity to add or replace one. bean holds the card last loaded, with null
 * meaning none, and it decides which labels and views are visible. Loading states are shown
 * through LoadRelativeLayout. A RESULT_OK from any child screen triggers a reload, and pressing
 * back hands bean to the caller under "bankInfo".
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.BankCardBean;
import com.telnotix.amdphone.databinding.BankCardManageActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.BankCardManageView;
import com.telnotix.amdphone.viewmodel.BankCardManageVM;

public class BankCardManageActivity extends BaseActivity implements BankCardManageView {
    private BankCardManageActivityBinding mBinding;
    private BankCardManageVM bankCardManageVM;
    /**
     * Card last loaded, or null when none is bound or it was just unbound.
     */
    private BankCardBean bean;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.bank_card_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("卡片管理");
        mBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding is offered only when a card number exists; the request starts after
                // the dialog is confirmed, and deleteBankCardResult dismisses the progress dialog.
                if (bean != null && !CommonUtils.isStrEmpty(bean.bankCard)) {
                    showDefault2BtnDialog("是否解绑银行卡？解绑后将无法提现", new DialogFragment.DialogClickListener() {
                        @Override
                        public void clickListener() {
                            showProgress(null);
                            bankCardManageVM.deleteBankCard(bean.bankCard, getStoreId(), getToken());
                        }
                    });

                }
            }
        });
        bankCardManageVM = new BankCardManageVM(this);
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        bankCardManageVM.getBankCardInfo(getStoreId(), getToken());
        // The current card number is passed under "bankCard" only when a card is loaded.
        mBinding.txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardManageActivity.this, AddBankCardActivity.class);
                if (bean != null) {
                    intent.putExtra("bankCard", bean.bankCard);
                }
                startActivityForResult(intent, 20001);
            }
        });
    }

    /**
     * Back always reports RESULT_OK, and bean may be null after an unbind.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("bankInfo", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns RESULT_OK causes a
        // reload.
        if (resultCode == RESULT_OK) {
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            bankCardManageVM.getBankCardInfo(getStoreId(), getToken());
        }
    }

    @Override
    public void getBankCardInfoResult(int resultId, BankCardBean bean) {
        // The loading state ends for every result code, and a null bean takes the empty-state
        // branch.
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        this.bean = bean;
        if (bean != null) {
            mBinding.llyBank.setVisibility(View.VISIBLE);
            mBinding.txtUpdate.setText("更换银行卡");
            mBinding.txtDelete.setVisibility(View.VISIBLE);
            mBinding.txtBank.setText(bean.bank);
            mBinding.txtCardType.setText(bean.cardType);
            // Keeps the first and last four digits and fixes three masked groups whatever the
            // length, so "6222000011112222" becomes "6222 **** **** **** 2222".
            mBinding.txtCard.setText(bean.bankCard.substring(0, 4) + " **** **** **** "
                    + bean.bankCard.substring(bean.bankCard.length() - 4));
        } else {
            mBinding.llyBank.setVisibility(View.GONE);
            mBinding.txtUpdate.setText("添加银行卡");
            mBinding.txtDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteBankCardResult(int resultId) {
        dismissDialog();
        // On success the screen clears its local state and resets to the add-card labels without
        // fetching again.
        if (resultId == 1) {
            bean = null;
            mBinding.txtBank.setText("");
            mBinding.txtCardType.setText("");
            mBinding.txtCard.setText("");
            mBinding.llyBank.setVisibility(View.GONE);
            mBinding.txtUpdate.setText("添加银行卡");
            mBinding.txtDelete.setVisibility(View.GONE);
        }
    }
}
