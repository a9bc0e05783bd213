/*
 * Lists coupons page by page, filtered by a coupon-type tab and a status drop-down, and lets each
 * row be deleted, shown in a QR popup, shared to WeChat or opened in a report screen. initData
 * builds the list adapter and CouponVM, then asks for the first page. Each filter change, each
 * RESULT_OK return from the add-coupon screen and each load-more request calls getCouponInfo with
 * the current couponType and status; the last argument is true for a fresh first page and false
 * for the next page. CouponVM answers through getCouponInfoResult, which replaces the list,
 * loadMoreCouponInfoResult, which appends to it, and deleteCouponItemResult. Both popups are built
 * on first use and then reused.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.CouponAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CouponBean;
import com.telnotix.amdphone.databinding.CouponActivityBinding;
import com.telnotix.amdphone.databinding.CouponQrCodeWindowBinding;
import com.telnotix.amdphone.databinding.OrderManageStateWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.WxShareUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.CouponView;
import com.telnotix.amdphone.viewmodel.CouponVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 1、新增并展示优惠券列表
 * 2、分享优惠券
 * <p>
 */

public class CouponActivity extends BaseActivity implements CouponView,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Row index saved when a delete is tapped and removed from the adapter only when
     * deleteCouponItemResult reports success; it holds just the most recent tap.
     */
    private int mDeletePosition;
    /**
     * Status drop-down popup, inflated once in initPopupWindow and reused on later taps.
     */
    private PopupWindow mPayWindow;
    /**
     * QR popup, inflated once and refilled with the tapped coupon's data each time it is shown.
     */
    private PopupWindow mQrWindow;

    //状态
    private String status;
    //卡券类型
    private String couponType;

    private CouponAdapter mAdapter;

    private CouponActivityBinding mBinding;
    private OrderManageStateWindowBinding mWindowBinding;
    private CouponQrCodeWindowBinding mQrWindowBinding;

    /**
     * Created in initData; every list, page and delete request goes through it, and its answers
     * come back through the CouponView callbacks below.
     */
    private CouponVM mCouponVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.coupon_activity);
    }

    @Override
    public void initData() {

        // Runs before the first request because the result callbacks write into mAdapter.
        initRecyclerView();

        mCouponVM = new CouponVM(this);
        // The loading state stays until getCouponInfoResult sets FINISH or EMPTY.
        mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
    }

    /**
     * 初始化优惠券列表
     */
    private void initRecyclerView() {

        mBinding.recyclerCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful result fills it through setNewData.
        mAdapter = new CouponAdapter(this, null);
        mBinding.recyclerCoupon.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end of the list calls onLoadMoreRequested, which fetches the next page.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerCoupon);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CouponBean bean = (CouponBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.lly_coupon_delete://删除

                        // Saved so deleteCouponItemResult knows which row to drop; the progress
                        // dialog is closed there too.
                        mDeletePosition = position;
                        showProgress("删除中");
                        mCouponVM.deleteCouponItem(bean.id, getToken());
                        break;
                    case R.id.lly_coupon_qr://生成二维码

                        initQrCodePopupWindow(bean);
                        break;
                    case R.id.lly_coupon_share://微信分享

                        // The shared link is built from the supplier id, the coupon id and the
                        // store id, with the coupon title and subtitle as the share text.
                        WxShareUtils.shareWx(CouponActivity.this, bean.storeImg, "http://mall.shop.example/yhjinfo/" +
                                        getSupplierId() + "/0/" + bean.id + "/"
                                        + getStoreId(), bean.title,
                                bean.viceTitle, true);
                        break;
                    case R.id.lly_coupon_table://报表

                        Intent intent = new Intent(CouponActivity.this, ReportFormActivity.class);
                        // The report screen receives the coupon id under the key "couponId".
                        intent.putExtra("couponId", bean.id);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initQrCodePopupWindow(CouponBean bean) {

        // Only the first call inflates the layout and sizes the window; later calls skip straight
        // to filling it.
        if (mQrWindow == null) {

            mQrWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupon_qr_code_window, null, false);
            mQrWindow = PopupUtils.superPopup(this, mQrWindowBinding.getRoot(), PopupUtils.POPUP_CENTER,
                    true, false);

            // Width is the screen width less 80dp, and the window is shown centred.
            mQrWindow.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(80));
            mQrWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Type "1" (amount in yuan) and type "2" (discount) set the amount and unit text. Other
        // types clear them.
        if (bean.couponType.equals("1")) {
            mQrWindowBinding.txtCouponQrAmount.setText(bean.denomination);
            mQrWindowBinding.txtCouponQrUnit.setText("元");
        } else if (bean.couponType.equals("2")) {
            // The stored rate is divided by ten, so "85" shows as 8.5 with the 折 unit; a rate that
            // is not a number makes Double.valueOf throw NumberFormatException.
            mQrWindowBinding.txtCouponQrAmount.setText(Double.valueOf(bean.discountRate) / 10 + "");
            mQrWindowBinding.txtCouponQrUnit.setText("折");
        } else {
            mQrWindowBinding.txtCouponQrAmount.setText("");
            mQrWindowBinding.txtCouponQrUnit.setText("");
        }

        mQrWindowBinding.txtCouponQrName.setText(bean.storeName);
        //限额
        if (CommonUtils.isStrEmpty(bean.limitPrice) || "0.0".equals(bean.limitPrice)) {
            // Only an empty value or the exact string "0.0" counts as no threshold; any other
            // text, such as "0", is shown as 满…即可使用.
            mQrWindowBinding.txtCouponQrLimit.setText("无门槛使用");
        } else {
            mQrWindowBinding.txtCouponQrLimit.setText("满" + bean.limitPrice + "即可使用");
        }

        GlideUtils.loadImage(this, bean.storeImg, mQrWindowBinding.imgCouponQrLogin);
        GlideUtils.loadImage(this, bean.couponQrcode, mQrWindowBinding.imgCouponQrCode);

        mQrWindow.showAtLocation(mBinding.rlyCouponMain, Gravity.CENTER, 0, 0);
        // Dims the activity while the popup is open.
        PopupUtils.activityAlpha(this, true);
    }

    @OnClick({R.id.lly_coupon_bottom, R.id.rly_order_manage_title_state, R.id.txt_coupon_all,
            R.id.txt_coupon_recharge, R.id.txt_coupon_gift, R.id.txt_coupon_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_coupon_bottom://新建卡券

                // Request code 17 is never checked: onActivityResult reloads the list on any
                // RESULT_OK.
                startActivityForResult(new Intent(this, AddCouponActivity.class), 17);
                break;
            case R.id.rly_order_manage_title_state://弹出选择状态条

                initPopupWindow(view);
                break;

            case R.id.txt_coupon_all: //全部
                // A null type means no type filter; the other tabs send "1", "3" or "2".
                couponType = null;
                mBinding.lineCouponAll.setVisibility(View.VISIBLE);
                mBinding.lineCouponDiscount.setVisibility(View.GONE);
                mBinding.lineCouponRecharge.setVisibility(View.GONE);
                mBinding.lineCouponGift.setVisibility(View.GONE);
                mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
                break;

            case R.id.txt_coupon_recharge://代金券(充值券)
                couponType = "1";
                mBinding.lineCouponAll.setVisibility(View.GONE);
                mBinding.lineCouponDiscount.setVisibility(View.GONE);
                mBinding.lineCouponRecharge.setVisibility(View.VISIBLE);
                mBinding.lineCouponGift.setVisibility(View.GONE);
                mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
                break;

            case R.id.txt_coupon_gift://礼品券
                couponType = "3";
                mBinding.lineCouponAll.setVisibility(View.GONE);
                mBinding.lineCouponDiscount.setVisibility(View.GONE);
                mBinding.lineCouponRecharge.setVisibility(View.GONE);
                mBinding.lineCouponGift.setVisibility(View.VISIBLE);
                mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
                break;
            case R.id.txt_coupon_discount://折扣券
                couponType = "2";
                mBinding.lineCouponAll.setVisibility(View.GONE);
                mBinding.lineCouponDiscount.setVisibility(View.VISIBLE);
                mBinding.lineCouponRecharge.setVisibility(View.GONE);
                mBinding.lineCouponGift.setVisibility(View.GONE);
                mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
                break;
        }
    }

    private void initPopupWindow(View view) {
        if (mPayWindow == null) {

            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_manage_state_window, null, false);
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM,
                    true, false);

            mPayWindow.setWidth(DisplayUtils.dip2px(100));
            mPayWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            mWindowBinding.txtOrderWindowAll.setOnClickListener(this);
            mWindowBinding.txtOrderWindowPaid.setOnClickListener(this);

            mWindowBinding.txtOrderWindowPaid.setText("未开始");

            mWindowBinding.txtOrderWindowUnpaid.setOnClickListener(this);
            mWindowBinding.txtOrderWindowUnpaid.setText("可领用");

            mWindowBinding.txtOrderWindowRefund.setOnClickListener(this);
            mWindowBinding.txtOrderWindowRefund.setText("已过期");

        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Opens the drop-down below the tapped title view.
        mPayWindow.showAsDropDown(view);
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void getCouponInfoResult(int resultType, ArrayList<CouponBean> list, boolean isNext) {

        // Result type 1 means success; any other value shows the empty state and leaves the
        // adapter unchanged.
        if (1 == resultType) {
            mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            mAdapter.setNewData(list);
            // isNext false means the server has no further page, so load-more is closed.
            if (!isNext) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the first page with the current filters after the add-coupon screen reports
        // success.
        if (resultCode == RESULT_OK) {

            mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
        }
    }

    @Override
    public void loadMoreCouponInfoResult(int resultType, ArrayList<CouponBean> list, boolean isNext) {

        // A failed request or an empty page both end load-more, so the footer stops asking for
        // pages.
        if (resultType == 1) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                if (!isNext) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteCouponItemResult(int resultType) {
        dismissDialog();
        if (1 == resultType) {

            // Removes the saved row and then redraws the whole list.
            mAdapter.getData().remove(mDeletePosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false asks for the next page with the same type and status filters.
        mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, false);
    }

    @Override
    public void onClick(View view) {

        // The drop-down is closed before the choice is handled.
        if (mPayWindow != null) {
            mPayWindow.dismiss();
        }

        // The window's paid, unpaid and refund views carry the texts 未开始, 可领用 and 已过期 set in
        // initPopupWindow, so they map to status "0", "1" and "3"; 全部 maps to null.
        switch (view.getId()) {
            case R.id.txt_order_window_all://全部
                mBinding.txtCouponState.setText("全部");
                status = null;
                break;
            case R.id.txt_order_window_paid://类型一

                mBinding.txtCouponState.setText("未开始");
                status = "0";
                break;
            case R.id.txt_order_window_refund://类型三

                mBinding.txtCouponState.setText("已过期");
                status = "3";
                break;
            case R.id.txt_order_window_unpaid://类型二

                mBinding.txtCouponState.setText("可领用");
                status = "1";
                break;
        }
        // Any status choice reloads from the first page, keeping the current couponType.
        mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mCouponVM.getCouponInfo(getToken(), getStoreId(), getSupplierId(), couponType, status, true);
    }
}
