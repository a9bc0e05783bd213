/*
 * Coupon redemption screen: a coupon code is typed or filled in from the QR scanner, and OK
 * queries it through UseCouponVM. queryCouponInfoResult shows a centred popup with the coupon's
 * details; its confirm button asks the view model to redeem the coupon, and getCouponInfoResult
 * clears the input on success. The title's right button opens the redemption history list.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.DiscountTypeCouponWindowBinding;
import com.telnotix.amdphone.databinding.UseCouponActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;
import com.telnotix.amdphone.viewbase.UseCouponView;
import com.telnotix.amdphone.viewmodel.UseCouponVM;

public class UseCouponActivity extends BaseActivity implements UseCouponView{

    private UseCouponActivityBinding mBinding;

    private UseCouponVM useCouponVM;

    private PopupWindow mCouponWindow;
    private DiscountTypeCouponWindowBinding mWindowBinding;


    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.use_coupon_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("核券");
        mBinding.titleLayout.titleRight.setText("核券明细");
        mBinding.titleLayout.titleRight.setVisibility(View.VISIBLE);

        useCouponVM=new UseCouponVM(this);
    }

    @OnClick({R.id.btn_goods_obtain_ok,R.id.img_obtain_qr_code,R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.titleRight:
                startActivity(CouponUseListActivity.class,false);
                break;
            case R.id.img_obtain_qr_code:
                // Request code 112 is the one onActivityResult matches to take the scanned code.
                startActivityForResult(CaptureActivity.class, null, 112);
                break;
            case R.id.btn_goods_obtain_ok:
                if(CommonUtils.isStrEmpty(mBinding.edtGoodsObtain.getText().toString())){
                    showToast("请输入优惠券码");
                }else{
                    showProgress(null);
                    // The second argument is passed as null; the query result arrives in
                    // queryCouponInfoResult.
                    useCouponVM.goSearchCouponNew(mBinding.edtGoodsObtain.getText().toString(), null, getStoreId(), getToken());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 112:
                // Only result code 10001 fills the box, and the cursor is then moved to the end of
                // the scanned text; a null "result" extra returns early, so super.onActivityResult
                // is skipped in that case.
                if(resultCode == 10001){
                    String code_result = data.getStringExtra("result");
                    if (code_result != null) {
                        mBinding.edtGoodsObtain.setText(code_result);
                        mBinding.edtGoodsObtain.setSelection(mBinding.edtGoodsObtain.length());
                    } else {
                        return;
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void getCouponInfoResult(int resultType) {
        dismissDialog();
        // On success the input is cleared so the next coupon can be entered; other result values
        // only close the progress dialog.
        if(resultType==1){
            showToast("核券成功");
            mBinding.edtGoodsObtain.setText("");
        }
    }

    @Override
    public void queryCouponInfoResult(int resultType, DiscountCouponBean couponBean) {
        dismissDialog();
        if(resultType==1){
            // A successful query that still returns no coupon is treated as a failure and asks the
            // user to retry instead of opening an empty popup.
            if(couponBean==null){
                showToast("查询失败，请重试");
            }else{
                initPopupWindow(couponBean);
            }
        }
    }

    private void initPopupWindow(DiscountCouponBean bean) {
        // The popup is created once and reused; every call below rewrites all its fields, so
        // nothing from a previously shown coupon remains.
        if (mCouponWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.discount_type_coupon_window, null, false);
            mCouponWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
            mCouponWindow.setWidth(DisplayUtils.getScreenWidth()- DisplayUtils.dip2px(40));
            mCouponWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mWindowBinding.txtCouponName.setText(bean.getCouponName()+"详情：");


        // Coupon type "2" shows a discount rate divided by ten, e.g. rate "85" gives 8.5 and the
        // text "8.5折"; if the rate cannot be parsed the text is just "折". Any other type shows the
        // denomination in yuan.
        if("2".equals(bean.getCouponType())){
            String result = "";
            try {
                result = String.valueOf(Double.valueOf(bean.getDiscountRate()) / 10);
            } catch (Exception e) {
            }
            mWindowBinding.txtCouponMoneyValue.setText(result+"折");
        }else{
            mWindowBinding.txtCouponMoneyValue.setText(bean.getDenomination()+"元");
        }

        mWindowBinding.txtCouponCodeValue.setText(bean.getUserCouponNo());
        mWindowBinding.txtCouponTimeStarValue.setText(bean.getEffectiveTime());
        mWindowBinding.txtCouponTimeEndValue.setText(bean.getExpirationTime());

        // An empty limit price means no minimum spend, so the coupon is shown as usable on any
        // order.
        if (CommonUtils.isStrEmpty(bean.getLimitPrice())) {
            mWindowBinding.txtCouponLimitValue.setText("无限制通用");
        } else {
            mWindowBinding.txtCouponLimitValue.setText("满"+bean.getLimitPrice()+"元即可使用");
        }
        //判断能否使用优惠券
        if(!bean.getUseFlag()){
            mWindowBinding.remark.setText(bean.getNoDiscountReason());
            mWindowBinding.remark.setVisibility(View.VISIBLE);
            mWindowBinding.txtCouponOk.setVisibility(View.GONE);
            mWindowBinding.txtBtnSplit.setVisibility(View.GONE);
        }else{
            mWindowBinding.remark.setText("");
            mWindowBinding.remark.setVisibility(View.GONE);
            mWindowBinding.txtCouponOk.setVisibility(View.VISIBLE);
            mWindowBinding.txtBtnSplit.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on every call so that confirm redeems the coupon currently
        // shown, because the captured bean changes with each query.
        mWindowBinding.txtCouponCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCouponWindow.dismiss();
            }
        });

        mWindowBinding.txtCouponOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the redeem request; the progress dialog shown here is
                // closed in getCouponInfoResult.
                mCouponWindow.dismiss();
                showProgress(null);
                useCouponVM.getUseCouponInfo(bean.getUserCouponId(),getStoreId(),getToken());
            }
        });
        mCouponWindow.showAtLocation(mBinding.llyMain,  Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this,true);
    }
}
