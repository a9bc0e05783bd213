/*
 * Lists the store's orders, with an online tab (orderType "2", the default) and an offline tab
 * ("1"), a payment-status filter popup, pull-to-refresh and paging. Every tab switch, filter
 * choice or swipe calls refreshOrderInfo with the cached token, store id and supplier id plus the
 * current paymentStatus and orderType. refreshOrderInfoResult replaces the list, and
 * loadMoreOrderInfoResult appends to it. While a page is loading, swipe-to-refresh is turned off,
 * and the load-more result turns it back on. Tapping an order opens OrderDetailActivity with that
 * order's number and the current orderType.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.OrderManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.QueryOfflineOrderBean;
import com.telnotix.amdphone.databinding.OrderManageActivityBinding;
import com.telnotix.amdphone.databinding.OrderManageStateWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.OrderManageView;
import com.telnotix.amdphone.viewmodel.OrderManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderManageActivity extends BaseActivity implements OrderManageView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private OrderManageActivityBinding mBinding;
    private OrderManageStateWindowBinding mWindowBinding;
    private OrderManageAdapter mAdapter;
    private OrderManageVM mOrderManageVM;
    /**
     * True only from onRefresh until the next refresh result, so that result handler knows to stop
     * the spinner.
     */
    private boolean isRefresh = false;
    /**
     * mToken, mStoreId and mSupplierId are read once in getDefaultData and reused for every
     * request.
     */
    private String mToken;
    private String mStoreId;
    private String mSupplierId;
    private String orderType;
    /**
     * Null means no payment filter; it starts null and the "all" entry resets it to null.
     */
    private String paymentStatus;
    /**
     * Created on first use in initPopupWindow and reused afterwards.
     */
    private PopupWindow mPayWindow;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.order_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("订单管理");
        initRecyclerView();
        getDefaultData();
    }

    @OnClick({R.id.txt_order_manage_title_online, R.id.txt_order_manage_money,
            R.id.rly_order_manage_title_state, R.id.txt_order_manage_title_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_order_manage_title_online:
                mBinding.lineOrderManageOnline.setVisibility(View.VISIBLE);
                mBinding.lineOrderManage.setVisibility(View.GONE);
                // Switching tabs keeps the current paymentStatus, so the chosen filter still
                // applies to the other tab's list.
                orderType = "2";
                mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mOrderManageVM.refreshOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
                break;
            case R.id.txt_order_manage_title_offline:
                mBinding.lineOrderManageOnline.setVisibility(View.GONE);
                mBinding.lineOrderManage.setVisibility(View.VISIBLE);
                orderType = "1";
                mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mOrderManageVM.refreshOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
                break;
            case R.id.txt_order_manage_money:
                // This entry only shows a "not yet open" toast.
                CommonUtils.showToast(this, "暂未开放");
                break;
            case R.id.rly_order_manage_title_state:
                initPopupWindow(view);
                break;
            default:
                break;
        }
    }

    private void getDefaultData() {
        mToken = getToken();
        mStoreId = getStoreId();
        mSupplierId = getSupplierId();
        // The view model must exist before any refresh call. initData runs initRecyclerView first,
        // then this method.
        mOrderManageVM = new OrderManageVM(this);
        orderType = "2";
        mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // The first request goes out with paymentStatus still null, which means no filter.
        mOrderManageVM.refreshOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
    }

    /**
     * 初始化弹窗
     */
    private void initPopupWindow(View view) {
        // 创建并设置PopWindow
        if (null == mPayWindow) {
            // The popup and its four listeners are set up only once; later taps only show it
            // again.
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_manage_state_window, null, false);
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            // Fixed at 100 dp wide; the height wraps its content.
            mPayWindow.setWidth(DisplayUtils.dip2px(100));
            mPayWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindowBinding.txtOrderWindowAll.setOnClickListener(this);
            mWindowBinding.txtOrderWindowPaid.setOnClickListener(this);
            mWindowBinding.txtOrderWindowUnpaid.setOnClickListener(this);
            mWindowBinding.txtOrderWindowRefund.setOnClickListener(this);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Drops down under the tapped header.
        mPayWindow.showAsDropDown(view);
        PopupUtils.activityAlpha(this, true);
    }

    private void initRecyclerView() {
        // 订单管理页面条目关联
        mBinding.recyclerOrderManage.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; refresh results fill it. The load-more listener is attached to this same
        // RecyclerView.
        mAdapter = new OrderManageAdapter(null);
        mAdapter.bindToRecyclerView(mBinding.recyclerOrderManage);
        mBinding.recyclerOrderManage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerOrderManage);

        mBinding.refreshOrderManage.setColorSchemeColors(getResources().getColor(R.color.c3bd));
        mBinding.refreshOrderManage.setEnabled(true);
        mBinding.refreshOrderManage.setOnRefreshListener(this);
        mBinding.refreshOrderManage.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //启动界面
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current orderType is passed along, so the detail screen draws status steps
                // only for orders opened from the online tab.
                QueryOfflineOrderBean item = (QueryOfflineOrderBean) adapter.getData().get(position);
                Intent intent = new Intent(OrderManageActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderNo", item.orderNo);
                startActivity(intent);

            }
        });
    }


    /**
     * 刷新回调
     */
    @Override
    public void refreshOrderInfoResult(int resultType, List<QueryOfflineOrderBean> list) {
        if (1 == resultType) {
            // Any successful refresh, whether from a tab, the filter or a swipe, replaces the
            // whole list.
            mAdapter.setNewData(list);
            // Only a swipe refresh needs its spinner stopped and load-more re-enabled.
            if (isRefresh) {
                publicRequestFinish();
                mBinding.refreshOrderManage.setEnabled(true);
            }
            mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            isRefresh = false;
        } else {
            // After a failed swipe refresh the old list stays and is shown as finished. A failed
            // tab or filter reload shows the empty state instead.
            if (isRefresh) {
                publicRequestFinish();
                mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                isRefresh = false;
            } else {
                mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            }
        }
    }


    /**
     * 刷新完成
     */
    public void publicRequestFinish() {
        // Turns paging back on and hides the swipe spinner.
        mAdapter.setEnableLoadMore(true);
        mBinding.refreshOrderManage.setRefreshing(false);
    }

    /**
     * 加载更多回调
     */
    @Override
    public void loadMoreOrderInfoResult(int resultType, List<QueryOfflineOrderBean> list) {
        // Undoes the disable from onLoadMoreRequested, whatever the result.
        mBinding.refreshOrderManage.setEnabled(true);
        // A failed request lets the footer retry; a null or empty page ends paging, so the
        // footer stops asking for more.
        if (1 != resultType) {
            mAdapter.loadMoreFail();
        } else if (null == list || 0 == list.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 滑动刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        mOrderManageVM.refreshOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Turns swipe off while a page loads, so a refresh cannot run at the same time as paging.
        mBinding.refreshOrderManage.setEnabled(false);
        mOrderManageVM.loadMoreOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before any tap is handled.
        if (mPayWindow != null) {
            mPayWindow.dismiss();
        }
        switch (view.getId()) {
            case R.id.txt_order_window_paid:
                mBinding.txtOrderManageState.setText("已付款");
                // The value sent for "paid" depends on the active tab: the offline tab ("1") sends
                // "6", and any other tab sends "2". orderType is never null here, because
                // getDefaultData sets it first.
                if (orderType.equals("1")) {
                    paymentStatus = "6";
                } else {
                    paymentStatus = "2";
                }
                break;
            case R.id.txt_order_window_unpaid:
                mBinding.txtOrderManageState.setText("待付款");
                paymentStatus = "1";
                break;
            case R.id.txt_order_window_refund:
                mBinding.txtOrderManageState.setText("已退款");
                paymentStatus = "20";
                break;
            case R.id.txt_order_window_all:
                mBinding.txtOrderManageState.setText("全部");
                paymentStatus = null;
                break;
            default:
                break;
        }
        // Every tap in the popup reloads from the first page with the new filter, even a tap that
        // matches no case.
        mBinding.loadOrderManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mOrderManageVM.refreshOrderInfo(mToken, mStoreId, mSupplierId, paymentStatus, orderType);
    }
}
