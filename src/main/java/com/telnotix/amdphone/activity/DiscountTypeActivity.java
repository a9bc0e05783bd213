/*
 * Lets the user look up coupons and confirm them for a payment, either by scanning a code or by
 * typing one into a search popup. initData restores any earlier chosen coupons from JSON, reads
 * the price, the store-pay flag and the goods being paid for, and builds the list shown in the
 * RecyclerView. Each code passes through goToCoupon to DiscountVM. getCouponInfoResult receives
 * the looked-up coupon, stores it in couponInfo and opens a detail popup. Confirming appends the
 * coupon to couponBeanList; in store-pay mode the screen stays open and saves the list, otherwise
 * the chosen coupon and every listed coupon id go back to the caller.
 */
package com.telnotix.amdphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.DiscountCouponAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CouponPriceBean;
import com.telnotix.amdphone.bean.DiscountCouponGoodsInfo;
import com.telnotix.amdphone.bean.StoreGoPayBean;
import com.telnotix.amdphone.bean.VipInfoBean;
import com.telnotix.amdphone.databinding.ActivityDiscountTypeBinding;
import com.telnotix.amdphone.databinding.DiscountTypeCouponWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;
import com.telnotix.amdphone.viewbase.DiscountView;
import com.telnotix.amdphone.viewmodel.DiscountVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscountTypeActivity extends BaseActivity implements DiscountView {

    private ActivityDiscountTypeBinding binding;
    /**
     * Coupons already confirmed on this screen; the same list is handed to the adapter, cleared by
     * the title-right button and turned into the id list returned to the caller.
     */
    private ArrayList<DiscountCouponBean> couponBeanList;
    /**
     * Most recently looked-up or restored coupon; the detail popup reads its fields, so it must be
     * set before initPopupWindow runs.
     */
    private DiscountCouponBean couponInfo;
    private String couponCode;
    private String userId;
    /**
     * Request code for the scanner; onActivityResult matches it as the literal 111, so both must
     * change together.
     */
    private int RESULT_SCAN = 111;
    /**
     * One entry per StoreGoPayBean from the launching intent's bundle, sent with every coupon
     * lookup.
     */
    private List<DiscountCouponGoodsInfo> goodsList;
    private String merchantType;
    private EditText et_input;
    private TextView popup_title;
    /**
     * Payment amount from the "price" string extra, forwarded to each lookup as a string, e.g.
     * 12.5 becomes "12.5".
     */
    private double price;
    PopupWindow searchWindow;
    /**
     * Chooses whether a confirmed coupon stays on this screen (true) or is returned to the caller
     * at once (false).
     */
    private boolean isStorePay;
    private TextView tv_ok;
    private DiscountTypeCouponWindowBinding mWindowBinding;
    private PopupWindow mCouponWindow;
    private DiscountCouponAdapter adapter;
    private DiscountVM discountVM;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discount_type);
    }

    @Override
    public void initData() {
        binding.titleLayout.titleRight.setText("清空优惠券");
        binding.titleLayout.titleRight.setVisibility(View.VISIBLE);
        String couponBeanListJson = getCouponListJson();
        String couponInfoJson = getCouponInfo();
        // A non-empty saved list is deserialized and shown in place of the empty-state layout;
        // otherwise an empty list is used, so later add and clear calls always have a list.
        if (!CommonUtils.isStrEmpty(couponBeanListJson)){
            couponBeanList = new Gson().fromJson(couponBeanListJson, new TypeToken<List<DiscountCouponBean>>(){}.getType());
            binding.recyclerCoupon.setVisibility(View.VISIBLE);
            binding.llNoCoupon.setVisibility(View.GONE);
        }else {
            couponBeanList = new ArrayList<>();
        }
        // Restoring the current coupon also restores its user id and coupon number.
        if (!CommonUtils.isStrEmpty(couponInfoJson)){
            couponInfo = new Gson().fromJson(couponInfoJson, DiscountCouponBean.class);
            userId = couponInfo.getUserId();
            couponCode = couponInfo.getUserCouponNo();
        }
        // Must run after couponBeanList is assigned, because the adapter is built with that list.
        initRecyclerView();

        goodsList = new ArrayList<>();
        merchantType = sharedPreferences.getString("merchantType", "");
        binding.titleLayout.title.setText("优惠方式");
        // The caller must supply "price" as a numeric string, or parseDouble throws here.
        price = Double.parseDouble(getIntent().getStringExtra("price"));
        isStorePay = getIntent().getBooleanExtra("isStorePay", false);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Each pay item is copied into the lookup format as quantity, goods id and price,
            // keeping the order of the pay list.
            List<StoreGoPayBean> payList = (List<StoreGoPayBean>) bundle.getSerializable("goodsList");
            for (int i = 0; i < payList.size(); i++) {
                StoreGoPayBean bean = payList.get(i);
                DiscountCouponGoodsInfo item = new DiscountCouponGoodsInfo(
                        bean.getQuantity(), bean.getSysGoodsId(), bean.getPrice());
                goodsList.add(item);
            }
        }

        discountVM = new DiscountVM(this);
    }

    private void initRecyclerView() {
        binding.recyclerCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountCouponAdapter(this, couponBeanList);
        binding.recyclerCoupon.setAdapter(adapter);
    }

    private boolean checkPhone() {
        String phone = et_input.getText().toString();
        if (phone == null || phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return false;
        }else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scan request is handled: result code 10001 with a non-null "result" extra shows
        // progress and looks the code up. A null result returns before super.onActivityResult.
        switch (requestCode) {
            case 111://扫码结果

                if (resultCode == 10001) {
                    String result = data.getStringExtra("result");
                    if (result == null) {
                        return;
                    }
                    showProgress(null);
                    goToCoupon(result);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showSearchPupop(boolean isVipSearch) {
        // The popup and its views are built once and reused on later calls.
        if (searchWindow == null) {
            View contentView = View.inflate(this, R.layout.pay_popup_discount, null);
            et_input = (EditText) ButterKnife.findById(contentView, R.id.et_input);
            popup_title = (TextView) ButterKnife.findById(contentView, R.id.popup_title);
            tv_ok = ButterKnife.findById(contentView, R.id.tv_ok);
            TextView tv_cancel = ButterKnife.findById(contentView, R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchWindow.dismiss();
                }
            });
            searchWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, true, false);

        }
        // The OK button ignores empty input; any other text is sent through goToCoupon, which also
        // applies the duplicate check.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_input.getText().toString();
                if (s.length() == 0) {
                    return;
                }
                showProgress(null);
                goToCoupon(s);
            }
        });

        // isVipSearch changes only the hint and title; the lookup path is the same either way.
        et_input.setHint(isVipSearch ? "请输入手机号或会员卡号" : "请输入优惠券号");
        popup_title.setText(isVipSearch ? "会员卡" : "优惠券");
        et_input.setText("");
        // Centered, then shifted up by 80dp through the negative y offset.
        searchWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.CENTER, 0, -DisplayUtils.dip2px(80.0F));
        PopupUtils.activityAlpha(this, true);
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        // Posted so the keyboard is requested after the popup is shown and focus has been
        // requested.
        et_input.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(DiscountTypeActivity.this, et_input);
            }
        });
    }

    private void initPopupWindow(final DiscountCouponBean bean) {
        // Inflated once; the width is the screen width minus 40dp, and later calls only refill the
        // texts.
        if (mCouponWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.discount_type_coupon_window, null, false);
            mCouponWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
            mCouponWindow.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(40.0F));
            mCouponWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mWindowBinding.txtCouponName.setText(couponInfo.getCouponName() + "详情：");
        // Type "2" shows a rate: the discount rate is rounded and divided by ten, e.g. "85" gives
        // 85 then 8.5, and "87.6" gives 88 then 8.8, followed by 折. Other types show the
        // denomination followed by 元.
        if ("2".equals(couponInfo.getCouponType())) {
            String rate = "";
            try {
                rate = String.valueOf(Math.round(Double.valueOf(couponInfo.getDiscountRate())) / 10.0);
            } catch (Exception e) {
                // an unparsable rate leaves the text empty
            }
            mWindowBinding.txtCouponMoneyValue.setText(rate + "折");
        }else {
            mWindowBinding.txtCouponMoneyValue.setText(bean.getDenomination() + "元");
        }
        mWindowBinding.txtCouponCodeValue.setText(couponInfo.getUserCouponNo());
        mWindowBinding.txtCouponTimeStarValue.setText(couponInfo.getEffectiveTime());
        mWindowBinding.txtCouponTimeEndValue.setText(couponInfo.getExpirationTime());
        // An empty limit price shows the no-threshold text; otherwise the text says the coupon
        // works from that amount upward.
        if (CommonUtils.isStrEmpty(couponInfo.getLimitPrice())) {
            mWindowBinding.txtCouponLimitValue.setText("无限制通用");
        }else {
            mWindowBinding.txtCouponLimitValue.setText("满" + couponInfo.getLimitPrice() + "元即可使用");
        }
        mWindowBinding.txtCouponCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCouponWindow.dismiss();
            }
        });
        mWindowBinding.txtCouponOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The coupon is appended before the branch, so the returned id list includes it as
                // well.
                couponBeanList.add(couponInfo);
                mCouponWindow.dismiss();
                // In store-pay mode the list and the current coupon are written back as JSON and
                // the list is shown again, so more coupons can be added.
                if (isStorePay){
                    binding.recyclerCoupon.setVisibility(View.VISIBLE);
                    binding.llNoCoupon.setVisibility(View.GONE);
                    setCouponListJson(new Gson().toJson(couponBeanList));
                    setCouponInfo(new Gson().toJson(couponInfo));
                    //刷新adapter
                    adapter.setNewData(couponBeanList);
                }else {
                    // Otherwise the looked-up coupon and the ids of all listed coupons go back
                    // with RESULT_OK and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("couponBean",bean);
                    if (couponBeanList != null) {
                        List<String> cardCouponId = new ArrayList<>();
                        for (int i = 0; i < couponBeanList.size(); i++) {

                            cardCouponId.add("" + couponBeanList.get(i).getUserCouponId());
                        }
                        intent.putExtra("cardCouponIdList", (Serializable) cardCouponId);
                    }
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        mCouponWindow.showAtLocation(binding.parent, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    private void goToCoupon(String s) {
        // Only in store-pay mode is a code compared with each listed coupon's number. A match
        // shows a toast and closes the progress dialog the callers opened, without querying.
        if (isStorePay){
            //1.判断当前使用的优惠券是否和已经添加的优惠券一致
            if (couponBeanList != null && couponBeanList.size()>0){
                for (int i = 0; i < couponBeanList.size(); i++) {
                    if (s.equals(couponBeanList.get(i).getUserCouponNo())){
                        showToast("相同优惠券无法重复使用");
                        dismissDialog();
                        return;
                    }
                }
            }
        }
        // The lookup gets the code, the price as text, the store id, the goods list and the token.
        discountVM.goSearchCouponNew(s,price+"",getStoreId(),goodsList, getToken());
    }

    @Override
    public void setHeadInfo(VipInfoBean bean) {

    }

    @Override
    public void queryCouponPriceResult(int resultType, CouponPriceBean priceBean) {

    }

    @Override
    public void getCouponInfoResult(int resultType, DiscountCouponBean bean) {
        dismissDialog();
        // Only resultType 1 is handled; a null bean there asks the user to retry.
        if (resultType == 1) {

            if (bean == null) {
                showToast("查询失败，请重试");
            } else {
                // couponInfo and couponCode are updated before the popup opens, because the popup
                // reads couponInfo.
                couponInfo = bean;
                couponCode =  bean.getUserCouponNo();
                initPopupWindow(bean);
            }
        }else {
            dismissDialog();
        }
    }

    @OnClick({R.id.titleRight, R.id.ll_scan, R.id.ll_vip, R.id.ll_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
          // Confirms without a new lookup: it needs a current coupon and a non-empty list, then
          // returns the same extras as the popup's confirm and closes.
          case R.id.ll_vip:
                    if (couponInfo != null && couponBeanList != null && couponBeanList.size() != 0){
                        Intent intent = new Intent();
                        intent.putExtra("couponBean",couponInfo);
                        if (couponBeanList != null) {
                            List<String> cardCouponId = new ArrayList<>();
                            for (int i = 0; i < couponBeanList.size(); i++) {

                                cardCouponId.add("" + couponBeanList.get(i).getUserCouponId());
                            }
                            intent.putExtra("cardCouponIdList", (Serializable) cardCouponId);
                        }
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        showToast("请先扫码获取优惠券，再确定使用");
                    }

                break;
            case R.id.ll_scan://扫一扫
                // Opens the scanner with RESULT_SCAN, so its answer reaches onActivityResult.
                startActivityForResult(CaptureActivity.class, null, RESULT_SCAN);
                break;
            case R.id.ll_ticket://优惠券
                // false selects the coupon-number hint and title.
                showSearchPupop(false);
                break;
            // Empties the list, the saved JSON and the current coupon fields, and clears the
            // adapter's data, so a later visit starts with nothing restored.
            case R.id.titleRight:
                couponBeanList.clear();
                setCouponListJson("");
                setCouponInfo("");
                couponCode = null;
                couponInfo = null;
                userId = null;
                adapter.setNewData(null);
                break;
        }
    }
}
