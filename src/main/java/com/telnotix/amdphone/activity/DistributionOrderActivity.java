/*
 * Shows a store's distribution orders as a paged list with keyword search, and opens a popup with
 * the detail list of any tapped order. initData and the search button load page 1, while load-more
 * raises page and asks for the next one with the saved keyword. The view model, built with this
 * activity, returns each page through getDistributionOrderInfoResult. page holds the page last
 * requested, so a failed later page is rolled back by one.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.DistributionOrderAdapter;
import com.telnotix.amdphone.adapter.DistributionOrderWindowAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DistributionOrderBean;
import com.telnotix.amdphone.bean.DistributionOrderInfo;
import com.telnotix.amdphone.databinding.DistributionOrderActivityBinding;
import com.telnotix.amdphone.databinding.DistributionOrderWindowBinding;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.DistributionOrderView;
import com.telnotix.amdphone.viewmodel.DistributionOrderVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DistributionOrderActivity extends BaseActivity implements DistributionOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    private DistributionOrderVM distributionOrderVM;

    private DistributionOrderActivityBinding mBinding;

    private DistributionOrderWindowBinding mWindowBinding;

    private DistributionOrderAdapter mAdapter;

    /**
     * Created on the first tap and reused for every later order.
     */
    private PopupWindow mPayWindow;

    /**
     * Page last requested: onLoadMoreRequested raises it before the call, and a failed later page
     * lowers it back.
     */
    private int page = 1;

    /** Keyword of the last search, or null before any search. */
    private String keyword;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.distribution_order_activity);
    }

    @Override
    public void initData() {
        initRecyclerView();
        distributionOrderVM = new DistributionOrderVM(this);
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        distributionOrderVM.getDistributionOrderInfo(null, page + "", getStoreId(), getToken());
    }

    @OnClick({R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                page = 1;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                // Saved so load-more keeps this filter even if the box is edited afterwards.
                keyword = mBinding.edtSearch.getText().toString();
                distributionOrderVM.getDistributionOrderInfo(keyword, page + "", getStoreId(), getToken());
                break;
        }
    }

    private void initPopupWindow(int position) {
        // The window and its binding are built once; each tap only swaps in a new adapter holding
        // the tapped order's amdDistributionOrderDetailList.
        if (mPayWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.distribution_order_window, null, false);
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(),
                    PopupUtils.POPUP_BOTTOM, true, false);
            mPayWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPayWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mWindowBinding.recyclerWindow.setLayoutManager(new LinearLayoutManager(this));
        DistributionOrderWindowAdapter windowAdapter = new DistributionOrderWindowAdapter(this, ((DistributionOrderBean) mAdapter.getData().get(position)).amdDistributionOrderDetailList);
        mWindowBinding.recyclerWindow.setAdapter(windowAdapter);

        mPayWindow.showAtLocation(mBinding.llyMain, Gravity.CENTER, 0, 0);
        // Dims the activity while the popup is open.
        PopupUtils.activityAlpha(this, true);
    }

    private void initRecyclerView() {
        mBinding.recyclerDistributionOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DistributionOrderAdapter(this, null);
        mBinding.recyclerDistributionOrder.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerDistributionOrder);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initPopupWindow(position);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        distributionOrderVM.getDistributionOrderInfo(keyword, page + "", getStoreId(), getToken());
    }

    @Override
    public void getDistributionOrderInfoResult(int resultType, DistributionOrderInfo info) {
        if (resultType == 1) {
            // On page 1, a non-empty result replaces the shown orders and clears the loading
            // state, while an empty one shows the empty state and stops load-more.
            if (page == 1) {
                if (info.data != null && info.data.size() > 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);

                    // Load-more ends once page reaches info.pages. For example, with pages 3,
                    // pages 1 and 2 leave it open and page 3 ends it.
                    if (page >= Integer.valueOf(info.pages)) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Later pages are appended after the orders already shown, with the same end check
                // as page 1.
                mAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // On failure of the first page the empty state is shown and load-more stops; a failed
            // later page keeps the loaded orders and can be requested again.
            if (page == 1) {
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                mAdapter.loadMoreEnd();
            } else {
                page--;
                mAdapter.loadMoreFail();
            }
        }
    }
}
