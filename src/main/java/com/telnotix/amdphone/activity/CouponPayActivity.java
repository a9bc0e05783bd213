/*
 * Loads one discount-bill setting into a form, lets the user edit it and saves it back. initData
 * builds the time picker and asks CouponPayVM for the current setting. getDiscountInfoResult fills
 * the form and keeps its id, and the save button reads the form back into saveDiscountBills, which
 * answers through saveDiscountBillsResult. Whether imgCardManageNotLimit is visible works as the
 * selected-type flag: visible means 满减, sent as "1", and hidden means 折扣, sent as "2".
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CouponPayInfo;
import com.telnotix.amdphone.databinding.CouponPayActivityBinding;
import com.telnotix.amdphone.utils.DateUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.CouponPayView;
import com.telnotix.amdphone.viewmodel.CouponPayVM;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 优惠买单
 */

public class CouponPayActivity extends BaseActivity implements CouponPayView {

    private CouponPayActivityBinding mBinding;

    /**
     * One picker is shared by both time fields; isStarOrEnd decides which field receives the
     * picked time.
     */
    private TimeSelector timeSelector;

    //1 开始时间 2结束时间
    private int isStarOrEnd;

    private CouponPayVM mCouponPayVM;

    /**
     * Set from the loaded setting and sent with each save; it stays null if saving happens before
     * a successful load.
     */
    private String id;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.coupon_pay_activity);
    }

    @Override
    public void initData() {

        mBinding.titleLayout.title.setText("优惠买单");
        initDialogTimeDate();

        mCouponPayVM = new CouponPayVM(this);
        mBinding.loadCouponPay.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mCouponPayVM.getDiscountBillsInfo(getToken());
    }

    public void initDialogTimeDate() {

        //可选时间范围：当前时间至十年后的12月1日
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // ":00" is appended before display, and the field text is later sent unchanged
                // when saving.
                if (1 == isStarOrEnd) {
                    mBinding.txtCouponPayStarTime.setText(time + ":00");
                } else {
                    mBinding.txtCouponPayEndTime.setText(time + ":00");
                }
            }
        }, DateUtils.formatYMDHM(null), (DateUtils.getYear() + 10) + "-12-1 15:20");
        //不循环滚动
        timeSelector.setIsLoop(false);
    }

    @OnClick({R.id.txt_coupon_pay_star_time, R.id.txt_coupon_pay_end_time, R.id.txt_coupon_pay_type,
            R.id.img_coupon_pay_delete, R.id.rly_card_manage_give, R.id.rly_card_manage_discount, R.id.txt_coupon_pay_save})
    public void onViewClicked(View view) {

        String discountType;
        // Only one of discountRate and subtractionAmount is filled on save; the other is sent as
        // null.
        String discountRate = null;
        String subtractionAmount = null;
        String isOpen;
        switch (view.getId()) {
            case R.id.img_coupon_pay_delete://删除金额或折扣
                mBinding.edtCouponPayState.setText("");
                mBinding.edtCouponPayPayment.setText("");
                break;
            case R.id.rly_card_manage_discount://折扣
                mBinding.txtCouponPayType.setText("折扣");
                mBinding.txtCouponPayState.setText("折扣");
                mBinding.imgCardManageNotLimit.setVisibility(View.GONE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.VISIBLE);
                break;
            case R.id.rly_card_manage_give://满减
                mBinding.txtCouponPayType.setText("满减");
                mBinding.txtCouponPayState.setText("减免金");
                mBinding.imgCardManageNotLimit.setVisibility(View.VISIBLE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.GONE);

                break;
            case R.id.txt_coupon_pay_end_time://结束时间
                isStarOrEnd = 2;
                timeSelector.show();
                break;
            case R.id.txt_coupon_pay_type:

                // Shows or hides the panel for choosing between 满减 and 折扣.
                if (mBinding.llyCardManageTimeSelector.getVisibility() == View.VISIBLE) {
                    mBinding.llyCardManageTimeSelector.setVisibility(View.GONE);
                } else {
                    mBinding.llyCardManageTimeSelector.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.txt_coupon_pay_save://保存
                // Both the reduction amount and the discount rate come from the same edit box; the
                // image's visibility decides which one it is.
                if (mBinding.imgCardManageNotLimit.getVisibility() == View.VISIBLE) {
                    discountType = "1";
                    subtractionAmount = mBinding.edtCouponPayState.getText().toString();
                } else {
                    discountType = "2";
                    discountRate = mBinding.edtCouponPayState.getText().toString();
                }

                // A checked switch sends "1", which is also the status that getDiscountInfoResult
                // shows as checked; unchecked sends "3".
                if (mBinding.switchCouponPaySettting.isChecked()) {
                    isOpen = "1";
                } else {
                    isOpen = "3";
                }

                // The progress dialog is closed in saveDiscountBillsResult.
                showProgress(null);
                mCouponPayVM.saveDiscountBills(id, mBinding.edtCouponPayPayment.getText().toString(),
                        discountRate, subtractionAmount, mBinding.txtCouponPayStarTime.getText().toString(),
                        mBinding.txtCouponPayEndTime.getText().toString(), discountType, isOpen, getToken());

                break;
            case R.id.txt_coupon_pay_star_time://开始时间
                isStarOrEnd = 1;
                timeSelector.show();
                break;
        }
    }

    @Override
    public void getDiscountInfoResult(int resultType, CouponPayInfo bean) {

        if (1 == resultType) {
            mBinding.loadCouponPay.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);

            // Kept so that a later save updates this same setting.
            id = bean.id;

            if ("1".equals(bean.status)) {
                mBinding.switchCouponPaySettting.setChecked(true);
            } else {
                mBinding.switchCouponPaySettting.setChecked(false);
            }

            mBinding.txtCouponPayStarTime.setText(bean.startTime);
            mBinding.txtCouponPayEndTime.setText(bean.endTime);
            // Any discountType other than "1" is shown as 折扣 with the discount rate in the edit
            // box.
            if ("1".equals(bean.discountType)) {
                mBinding.txtCouponPayType.setText("满减");
                mBinding.imgCardManageNotLimit.setVisibility(View.VISIBLE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.GONE);
                mBinding.txtCouponPayState.setText("减免金");
                mBinding.edtCouponPayState.setText(bean.subtractionAmount);
            } else {
                mBinding.txtCouponPayType.setText("折扣");
                mBinding.imgCardManageNotLimit.setVisibility(View.GONE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.VISIBLE);
                mBinding.txtCouponPayState.setText("折扣");
                mBinding.edtCouponPayState.setText(bean.discountRate);
            }
            mBinding.edtCouponPayPayment.setText(bean.discountDoor);

        } else {
            mBinding.loadCouponPay.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }

    }

    @Override
    public void saveDiscountBillsResult(int resultType) {
        dismissDialog();
        // A failed save only closes the progress dialog, with no message.
        if (resultType == 1) {
            showToast("提交成功");
        }
    }
}
