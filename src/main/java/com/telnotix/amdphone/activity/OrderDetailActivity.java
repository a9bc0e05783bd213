/*
 * Shows the details of one order, named by the "orderNo" and "orderType" intent extras, and lets
 * the user call the buyer or ship the order. initData starts two view-model requests, and each
 * answer comes back through its own callback. orderDetailInfoResult fills the views and stores the
 * order in bean. orderDetailCompanyInfoResult stores the courier list, builds the shipping dialog
 * and its picker, and preselects the first company. The dialog's OK button calls sendGoods with
 * the typed tracking number and the selected company code. A successful send asks for the order
 * detail again, so the status display updates.
 */
package com.telnotix.amdphone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.OrderDetailCompanyAdapter;
import com.telnotix.amdphone.adapter.OrderDetailGoodsAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.OrderDetailCompanyItem;
import com.telnotix.amdphone.bean.QueryOfflineOrderBean;
import com.telnotix.amdphone.databinding.OrderDetailActivityBinding;
import com.telnotix.amdphone.databinding.OrderDetailWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.view.FullyLinearLayoutManager;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.OrderDetailView;
import com.telnotix.amdphone.viewmodel.OrderDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnClickListener {

    private OrderDetailActivityBinding mBinding;
    private OrderDetailGoodsAdapter mAdapter;
    private OrderDetailVM mOrderDetailVM;
    private String orderType;
    private String orderNo;
    private String userId;
    /**
     * Null until the courier-list callback succeeds; the deliver button relies on that to know
     * whether the dialog exists.
     */
    private ArrayList<OrderDetailCompanyItem> mCompanyList;
    private OrderDetailWindowBinding mWindowBinding;
    /**
     * Built only inside initPopupWindow, from the courier-list callback.
     */
    private Dialog dialog;
    /**
     * Selected courier; it defaults to the first list entry and changes on each picker tap.
     */
    private OrderDetailCompanyItem item;
    /**
     * Last order returned by a successful detail request; the phone button and the OK button read
     * it.
     */
    private QueryOfflineOrderBean bean;

    @Override
    public void initBinding() {
        // initData and every callback use mBinding, so it must be set before them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.order_detail_activity);
    }

    @Override
    public void initData() {
        // orderType decides whether the status steps are drawn ("2" only), and it is sent again on
        // every detail request.
        orderType = getIntent().getStringExtra("orderType");
        orderNo = getIntent().getStringExtra("orderNo");
        mBinding.titleLayout.title.setText("订单详情");
        initRecyclerView();
        mOrderDetailVM = new OrderDetailVM(this);
        // Stays loading until orderDetailInfoResult sets it to FINISH on success or EMPTY on
        // failure.
        mBinding.loadOrderDetail.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mOrderDetailVM.getOrderDetailInfo(getToken(), getStoreId(), orderNo, orderType);
        mOrderDetailVM.queryCompanyInfo(getToken(), getStoreId());
    }

    private void initRecyclerView() {
        // 订单详情商品条目
        mBinding.recyclerOrderDetail.setLayoutManager(new FullyLinearLayoutManager(this));
        mBinding.recyclerOrderDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with no data; orderDetailInfoResult fills it through setNewData.
        mAdapter = new OrderDetailGoodsAdapter(this, null);
        mAdapter.bindToRecyclerView(mBinding.recyclerOrderDetail);
    }

    @OnClick({R.id.btn_order_detail_content, R.id.btn_order_detail_phone,
            R.id.txt_order_detail_deliver_goods})
    public void onViewClicked(View view) {
        // One Intent serves every branch: the first branch sets a target class, the phone branch
        // sets an action and data.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_order_detail_content:
                intent.setClass(this, DetailActivity.class);
                // userId is copied from the order in orderDetailInfoResult, so it stays null until
                // the detail has loaded.
                intent.putExtra("uid", userId);
                startActivity(intent);
                break;
            case R.id.btn_order_detail_phone:
                // Dialing is allowed only after an order with an address has arrived, because that
                // is where the phone number comes from.
                if (bean != null && bean.amdOrderAddressInfo != null) {
                    intent.setAction(Intent.ACTION_CALL);// 拨号事件
                    intent.setData(Uri.parse("tel:" + bean.amdOrderAddressInfo.contactPhone));// 联系人的电话
                    startActivity(intent);
                }
                break;
            case R.id.txt_order_detail_deliver_goods:
                // mCompanyList is set in the same callback that builds the dialog, so a non-empty
                // list also means dialog is non-null.
                if (mCompanyList == null || 0 == mCompanyList.size()) {
                    CommonUtils.showToast(this, "获取快递数据失败");
                } else {
                    // 发货弹框
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化弹框
     */
    private void initPopupWindow() {
        // 快递公司信息
        mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_detail_window, null, false);
        // Anchors the dialog to the bottom of the screen at full width and half the screen height.
        // The decor padding is cleared so the width really fills the screen. For example, a screen
        // 1920 px high gives a dialog 960 px high.
        dialog = new Dialog(this, R.style.style_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtils.getScreenHeight() / 2;
        window.setAttributes(lp);
        mWindowBinding.txtOrderDetailCancel.setOnClickListener(this);
        mWindowBinding.txtOrderDetailOk.setOnClickListener(this);
        mWindowBinding.btnOrderDetailWindow.setOnClickListener(this);
        // The button label defaults to the first company, which matches the default item that
        // initCompanyRecycler sets.
        if (null != mCompanyList && mCompanyList.size() > 0) {
            mWindowBinding.btnOrderDetailWindow.setText(mCompanyList.get(0).name);
        }
        // The content view gets the same size as the window: screen width by half the screen
        // height.
        dialog.addContentView(mWindowBinding.getRoot(), new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight() / 2));
    }

    @Override
    public void orderDetailInfoResult(int resultType, QueryOfflineOrderBean bean) {
        // A resultType of 1 means success; any other value shows the empty state and leaves the
        // old views as they were.
        if (1 == resultType) {
            mBinding.loadOrderDetail.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            this.bean = bean;
            // 商品列表
            mAdapter.setNewData(bean.amdOrderDetailInfoList);
            // Stored for the "content" button, which passes it to DetailActivity as "uid".
            userId = bean.userId;
            if (bean.amdOrderAddressInfo != null) {
                mBinding.txtOrderDetailContacts.setText("收货人：" + bean.amdOrderAddressInfo.contactName + " " + bean.amdOrderAddressInfo.contactPhone);
                mBinding.txtOrderDetailAddress.setText("地址：" + bean.amdOrderAddressInfo.address);
                // Freight is always shown as a fixed zero amount. It is written only when an
                // address is present.
                mBinding.txtOrderDetailFreight.setText("￥0.00");
            }
            mBinding.txtOrderDetailAmount.setText(bean.originalPrice);
            mBinding.txtOrderDetailGiveAmount.setText(bean.actualPrice);
            mBinding.txtOrderDetailPayType.setText(bean.payTypeName);
            mBinding.txtOrderDetailId.setText(bean.orderNo);
            mBinding.txtOrderDetailTime.setText(bean.orderTime);
            if (bean.amdPaymentInfoList != null && bean.amdPaymentInfoList.size() > 0) {
                // Only the first payment's time is shown; if there are no payments, the field is
                // left unchanged.
                mBinding.txtOrderDetailPayTime.setText(bean.amdPaymentInfoList.get(0).payTime);
            }
            // Steps "1" to "4" add highlights to the progress row; each later state colors one
            // more step. The final states "30", "10", "20" and "40" hide the row and show a single
            // status line instead. Any other status leaves the layout as it is.
            if ("2".equals(orderType)) {
                switch (bean.platOrderStatus) {
                    // 待付款
                    case "1":
                        mBinding.txtOrderDetailSubmit.setTextColor(getResources().getColor(R.color.c06));
                        mBinding.imgOrderDetailSubmit.setImageResource(R.drawable.order_detail_selector_icon);
                        break;
                    // 待发货
                    case "2":
                        mBinding.imgOrderDetailSubmit.setImageResource(R.drawable.order_detail_green_point);
                        mBinding.viewOrderDetailSubmit.setBackgroundResource(R.color.c06);
                        mBinding.txtOrderDetailPay.setTextColor(getResources().getColor(R.color.c06));
                        mBinding.imgOrderDetailPay.setImageResource(R.drawable.order_detail_selector_icon);
                        break;
                    // 待收货  已收货
                    case "3":
                    case "4":
                        mBinding.imgOrderDetailSubmit.setImageResource(R.drawable.order_detail_green_point);
                        mBinding.viewOrderDetailSubmit.setBackgroundResource(R.color.c06);
                        mBinding.imgOrderDetailPay.setImageResource(R.drawable.order_detail_green_point);
                        mBinding.lineOrderDetailPay.setBackgroundResource(R.color.c06);
                        mBinding.imgOrderDetailDeliver.setImageResource(R.drawable.order_detail_selector_icon);
                        mBinding.txtOrderDetailDeliver.setTextColor(getResources().getColor(R.color.c06));
                        break;
                    // 订单已取消
                    case "30":
                        mBinding.txtOrderStatus.setVisibility(View.VISIBLE);
                        mBinding.llyOrderStatus.setVisibility(View.GONE);
                        mBinding.txtOrderStatus.setText("订单状态：已取消");
                        break;
                    // 交易成功
                    case "10":
                        mBinding.txtOrderStatus.setVisibility(View.VISIBLE);
                        mBinding.llyOrderStatus.setVisibility(View.GONE);
                        mBinding.txtOrderStatus.setText("订单状态：交易成功");
                        break;
                    // 交易关闭
                    case "20":
                        mBinding.txtOrderStatus.setVisibility(View.VISIBLE);
                        mBinding.llyOrderStatus.setVisibility(View.GONE);
                        mBinding.txtOrderStatus.setText("订单状态：交易关闭");
                        break;
                    // 交易完成
                    case "40":
                        mBinding.txtOrderStatus.setVisibility(View.VISIBLE);
                        mBinding.llyOrderStatus.setVisibility(View.GONE);
                        mBinding.txtOrderStatus.setText("订单状态：交易完成");
                        break;
                    default:
                        break;
                }
            }
        } else {
            mBinding.loadOrderDetail.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    /**
     * 物流公司列表回调
     */
    @Override
    public void orderDetailCompanyInfoResult(int resultType, ArrayList<OrderDetailCompanyItem> data) {
        // On failure mCompanyList stays null, so the deliver button only shows a toast.
        if (1 == resultType) {
            mCompanyList = data;
            // Must run before initCompanyRecycler, which uses the mWindowBinding inflated here.
            initPopupWindow();
            initCompanyRecycler();
        }
    }

    /**
     * 发货回调
     */
    @Override
    public void orderDetailSendGoodsResult(int resultType) {
        if (1 == resultType) {
            CommonUtils.showToast(this, "发货成功");
            // Asks for the detail again so the new status shows. The loading state is not set, so
            // the current content stays visible meanwhile.
            mOrderDetailVM.getOrderDetailInfo(getToken(), getStoreId(), orderNo, orderType);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_detail_window:
                // The company button only reveals the list; a tap on a list item hides it again.
                mWindowBinding.llyOrderDetailRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_order_detail_cancel:
                // 取消弹框
                if (null != dialog) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_order_detail_ok:
                if (null != dialog) {
                    dialog.dismiss();
                }
                // The dialog is dismissed first, then the request is sent. It carries the order
                // number, the tracking text exactly as typed (it may be empty), and the selected
                // company's expressageCode.
                mOrderDetailVM.sendGoods(bean.orderNo, mWindowBinding.edtOrderDetailWindow.getText().toString(), item.expressageCode, getToken());
                break;
            default:
                break;
        }
    }

    private void initCompanyRecycler() {
        mWindowBinding.recyclerOrderCompany.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailCompanyAdapter companyAdapter = new OrderDetailCompanyAdapter(this, mCompanyList);
        mWindowBinding.recyclerOrderCompany.setAdapter(companyAdapter);
        if (null != mCompanyList && mCompanyList.size() > 0) {
            // If the user presses OK without picking a company, the first company's code is sent.
            item = mCompanyList.get(0);
        }
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is mCompanyList, so position maps straight to the courier
                // item.
                item = (OrderDetailCompanyItem) adapter.getData().get(position);
                mWindowBinding.btnOrderDetailWindow.setText(item.name);
                mWindowBinding.llyOrderDetailRecycler.setVisibility(View.GONE);
            }
        });
    }
}
