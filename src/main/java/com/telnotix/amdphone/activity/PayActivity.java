/*
 * Takes an amount on a custom keypad, optionally applies a discount coupon picked in
 * DiscountTypeActivity, and starts a payment through a bottom popup of payment methods. Card and
 * QR methods go through PayUtils.codePay, while cash goes through StorePayVM.submit, whose outcome
 * returns through the StorePayView callbacks submitSuccess and submitError and opens
 * PayResultActivity. Coupon state (mCouponBean, CouponPrice, cardCouponIdList, isOrderStart) is
 * shared by the keypad, the coupon picker and every payment branch. Once a coupon payment starts,
 * the coupon is unlocked on the next onResume or on a cash submit error, and clearData resets the
 * screen.
 */
package com.telnotix.amdphone.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.databinding.PayActivityBinding;
import com.telnotix.amdphone.databinding.PayPopupWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.KeyboardUtil;
import com.telnotix.amdphone.utils.PayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.viewbase.StorePayView;
import com.telnotix.amdphone.viewmodel.StorePayVM;

import java.util.List;

public class PayActivity extends BaseActivity implements View.OnClickListener,StorePayView {

    /**
     * Built on the first OK press and reused afterwards, so its click listeners are registered
     * only once.
     */
    private PopupWindow mPayWindow;
    private PayActivityBinding mBinding;
    private PayPopupWindowBinding mWindowBinding;
    private StorePayVM storePayVM;
    private KeyboardUtil keyboardUtil;

    /**
     * 为false时表示已用优惠券发起支付，返回时需解锁优惠券
     */
    private boolean isOrderStart = true;
    /**
     * Request code passed to requestPermissions for the camera and matched in
     * onRequestPermissionsResult.
     */
    private static final int RESULT_CODE_STARTCAMERA = 1;
    /**
     * Set only from the request 886 result; while non-null, a second coupon cannot be chosen, the
     * two static QR methods are refused, and the payment branches send coupon fields.
     */
    private DiscountCouponBean mCouponBean;
    /**
     * 优惠券组类
     */
    private List<String> cardCouponIdList;
    /**
     * 优惠总金额
     */
    private String CouponPrice;
    /**
     * Amount text captured at each payment click and passed to PayResultActivity as payAmountDue.
     */
    private String price;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.pay_activity);
    }

    @Override
    public void initData() {
        // The activity is passed as the view, so the cash submit result comes back through
        // submitSuccess or submitError.
        storePayVM = new StorePayVM(null, this,getStoreId());
        mBinding.titleLayout.title.setText("支付");
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.attachTo(mBinding.edtMoney);
        // Reattaches the keypad on every touch; returning false lets the field still handle the
        // touch itself.
        mBinding.edtMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(mBinding.edtMoney);
                return false;
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                // An empty amount only shows a toast; any other text opens the payment-method
                // popup.
                String price = mBinding.edtMoney.getText().toString();
                if (CommonUtils.isStrEmpty(price)) {
                    CommonUtils.showToast(PayActivity.this, "金额不能为空");
                } else {
                    initPopupWindow();
                }
            }

            @Override
            public boolean onInsert() {
                boolean flag = true;
                if (!CommonUtils.isStrEmpty(CouponPrice)) {
                    CommonUtils.showToast(PayActivity.this, "请先按清除键再操作");
                    flag = false;
                }
                return flag;
            }

            @Override
            public void onRemove() {
                // The clear key resets the whole coupon state as well as the amount text.
                clearData();
            }
        });
    }

    /**
     * 清除
     */
    private void clearData() {
        // Setting this back to true means a later upLockCoupon does nothing; cardCouponIdList is
        // left as it is.
        isOrderStart = true;
        CouponPrice = null;
        mCouponBean = null;
        mBinding.edtMoney.setText("");
        mBinding.txtPayCoupon.setText("");
        mBinding.txtPayCoupon.setVisibility(View.GONE);
    }

    private void initPopupWindow() {
        if (mPayWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pay_popup_window, null, false);
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mPayWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPayWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindowBinding.btnWxPay.setOnClickListener(this);
            mWindowBinding.btnAlPay.setOnClickListener(this);
            mWindowBinding.btnQrPay.setOnClickListener(this);
            mWindowBinding.btnCashPay.setOnClickListener(this);
            mWindowBinding.btnQrAmountPay.setOnClickListener(this);
        }
        // Shown at the bottom of the main layout each time, with the activity dimmed through
        // activityAlpha.
        mPayWindow.showAtLocation(mBinding.rlyMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * 解锁优惠券
     */
    private void upLockCoupon() {
        // Unlocks only after a coupon payment was started (isOrderStart false) with a non-empty
        // list; setting the flag back to true keeps the same coupons from being unlocked twice.
        if (storePayVM != null && !isOrderStart && cardCouponIdList != null && cardCouponIdList.size() > 0) {
            Log.e("payActivity", "开始解锁优惠券");
            storePayVM.uplockCoupon(cardCouponIdList, getToken());
            isOrderStart = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground after a coupon payment was started releases the coupon.
        upLockCoupon();
        keyboardUtil.attachTo(mBinding.edtMoney);
    }

    @OnClick({R.id.txt_pay_coupon_select})
    public void onViewClicked(View view) {
        String price = mBinding.edtMoney.getText().toString();
        switch (view.getId()) {
            case R.id.txt_pay_coupon_select:
                // Only one coupon can apply at a time.
                if (mCouponBean != null) {
                    showToast("已存在优惠券，请先按清除键再操作");
                } else {
                    useDiscount(price);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("PayActivity", "requestCode = " + requestCode + " resultCode = " + resultCode);
        // Any result other than RESULT_OK, such as a cancelled selection, leaves the coupon state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 886:
                    // The coupon replaces the typed amount with its pay amount, and setting
                    // CouponPrice locks the keypad; cardCouponIdList keeps its previous value when
                    // the extra is absent.
                    mCouponBean = (DiscountCouponBean) data.getSerializableExtra("couponBean");
                    if (data.getSerializableExtra("cardCouponIdList") != null) {
                        cardCouponIdList = (List) data.getSerializableExtra("cardCouponIdList");
                    }
                    mBinding.edtMoney.setText(mCouponBean.getPayAmount());
                    CouponPrice = mCouponBean.getDiscountPrice();
                    mBinding.txtPayCoupon.setVisibility(View.VISIBLE);
                    mBinding.txtPayCoupon.setText("优惠金额￥" + mCouponBean.getDiscountPrice());
                    break;
            }
        }
    }

    private void useDiscount(String price) {
        if (CommonUtils.isStrEmpty(price)) {
            CommonUtils.showToast(this, "金额不能小于0");
        } else {
            // The coupon picker opens only with camera permission; otherwise permission is
            // requested and onRequestPermissionsResult opens it with the field's text at that
            // moment.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Bundle bundle = new Bundle();
                bundle.putString("price", price);
                startActivityForResult(DiscountTypeActivity.class, bundle, 886);
            } else {
                String[] perms = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this,
                        perms, RESULT_CODE_STARTCAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,
                                           int[] grantResults) {
        switch (permsRequestCode) {
            case RESULT_CODE_STARTCAMERA:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                boolean cameraAccepted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", mBinding.edtMoney.getText().toString());
                    startActivityForResult(DiscountTypeActivity.class, bundle, 886);
                } else {
                    showToast("请开启应用拍照权限");
                }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this instance starts a fresh entry with no amount or coupon.
        clearData();
    }

    @Override
    public void onClick(View view) {
        // Stored in the field so submitSuccess and submitError can show the amount on the result
        // screen.
        price = mBinding.edtMoney.getText().toString();
        switch (view.getId()) {
            case R.id.btn_wx_pay:
                if (mPayWindow != null) {
                    mPayWindow.dismiss();
                }
                if (mCouponBean != null) {
                    // Marks a coupon payment as started, so upLockCoupon will release the coupon
                    // on resume or on error.
                    isOrderStart = false;
                    // The coupon branch sends order amount, discount, coupon id, the coupon id
                    // list, user and pay amount with type DISCOUNT_TICKET, while the plain branch
                    // sends nulls and the typed amount.
                    PayUtils.codePay("WXP", mCouponBean.getOrderAmount() + "", this, false, null, null, null,
                            mCouponBean.getDiscountPrice(), mCouponBean.getUserCouponId() + "", cardCouponIdList,
                            mCouponBean.getUserId(), mCouponBean.getPayAmount(), "DISCOUNT_TICKET",getUserId_2());
                } else {
                    PayUtils.codePay("WXP", price, this, false, null, null, null, null, null, null,
                            null, mBinding.edtMoney.getText().toString(), null,getUserId_2());
                }
                break;
            case R.id.btn_al_pay:
                if (mPayWindow != null) {
                    mPayWindow.dismiss();
                }
                if (mCouponBean != null) {
                    isOrderStart = false;
                    PayUtils.codePay("ALP", mCouponBean.getOrderAmount() + "", this, false, null, null, null,
                            mCouponBean.getDiscountPrice(), mCouponBean.getUserCouponId() + "", cardCouponIdList,
                            mCouponBean.getUserId(), mCouponBean.getPayAmount(), "DISCOUNT_TICKET",getUserId_2());
                } else {
                    PayUtils.codePay("ALP", price, this, false, null, null, null, null, null, null,
                            null, mBinding.edtMoney.getText().toString(), null,getUserId_2());
                }
                break;
            case R.id.btn_qr_pay:
                // Static QR payment refuses coupons and leaves the popup open so another method
                // can be picked.
                if (mCouponBean != null) {
                    showToast("台卡支付无法使用优惠券");
                } else {
                    if (mPayWindow != null) {
                        mPayWindow.dismiss();
                    }
                    PayUtils.codePay("static", price, this, false, null, null, null, null, null, null,
                            null, mBinding.edtMoney.getText().toString(), null,getUserId_2());
                }
                break;
            case R.id.btn_cash_pay:
                // The progress dialog stays up until submitSuccess or submitError dismisses it.
                showProgress(null);
                if (mPayWindow != null) {
                    mPayWindow.dismiss();
                }
                if (mCouponBean != null) {
                    isOrderStart = false;
                    storePayVM.submit(mCouponBean.getOrderAmount(), getStoreId(),
                            getSupplierId(), getToken(), getOnlinePosSn(),
                            null, null, null, null,
                            mCouponBean.getDiscountPrice(), mCouponBean.getUserCouponId() + "",
                            cardCouponIdList, mCouponBean.getUserId(), mCouponBean.getPayAmount(), "DISCOUNT_TICKET",getUserId_2());
                } else {
                    storePayVM.submit(price, getStoreId(),
                            getSupplierId(), getToken(), getOnlinePosSn(),
                            null, null, null, null,
                            null, null, null, null,
                            price, null,getUserId_2());
                }
                break;
            case R.id.btn_qr_amount_pay:
                if (mCouponBean != null) {
                    showToast("台卡支付无法使用优惠券");
                } else {
                    if (mPayWindow != null) {
                        mPayWindow.dismiss();
                    }
                    PayUtils.codePay("amountStatic", price, this, false, null, null, null, null, null, null,
                            null, mBinding.edtMoney.getText().toString(), null,getUserId_2());
                }
                break;
        }
    }

    /**
     * The StorePayView callbacks with empty bodies do nothing on this screen.
     */
    @Override
    public void setAllPrice(String price) {

    }

    @Override
    public void showPayPupop(List<GoodsAllDetailBean> menu_list) {

    }

    @Override
    public void scrollRecycler() {

    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void offlineBcResult(String price) {

    }

    @Override
    public void offlinePaymentResult() {

    }


    @Override
    public void bcGoSuccess() {

    }

    @Override
    public void loopHintError() {

    }

    @Override
    public void payTimeOut() {

    }

    @Override
    public void submitSuccess() {
        // The result screen gets the amount captured in onClick and result true before this
        // activity finishes and resets.
        dismissDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payAmountDue", price);
        intent.putExtra("result", true);
        startActivity(intent);
        finish();
        clearData();
    }

    @Override
    public void submitError() {
        dismissDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payAmountDue", price);
        intent.putExtra("result", false);
        startActivity(intent);
        finish();
        // Runs before clearData because clearData sets isOrderStart back to true, which would make
        // upLockCoupon skip the unlock.
        upLockCoupon();
        clearData();
    }

    @Override
    public void unlockCoupon(int resultType) {

    }
}
