/*
 * Shows paged commission records on two tabs, income and expenditure, plus income and payment
 * totals. initData requests the totals and the first income page. Tab clicks reset the shared page
 * counter and pick the list to fetch. Load-more uses the visible tab underline to decide which
 * list gets the next page. The adapter's type flag is set before each request so rows match the
 * list being fetched. List responses go to getBrokerageDetailListResult, which uses the page field
 * to tell a fresh load from an appended one.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.BrokerageDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.BrokerageDetailInfo;
import com.telnotix.amdphone.bean.BrokeragePaymentInfo;
import com.telnotix.amdphone.databinding.BrokerageDetailActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.BrokerageDetailView;
import com.telnotix.amdphone.viewmodel.BrokerageDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BrokerageDetailActivity extends BaseActivity implements BrokerageDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    private BrokerageDetailActivityBinding mBinding;
    /**
     * A 1-based page number sent as a string. It is reset to 1 on a tab switch, raised before each
     * load-more and lowered again when a later page fails.
     */
    private int page = 1;
    private BrokerageDetailAdapter mAdapter;
    private BrokerageDetailVM mBrokerageDetailVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.brokerage_detail_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("佣金明细");

        initRecyclerView();
        mBrokerageDetailVM = new BrokerageDetailVM(this);
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mBrokerageDetailVM.getPaymentsInfo(getStoreId(), getSupplierId(), getToken());
        // The first tab is income, so the type flag is false to match getBrokerageDetailList.
        mAdapter.setType(false);
        mBrokerageDetailVM.getBrokerageDetailList("" + page, getStoreId(), getSupplierId(), getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerBrokerageDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and load-more is tied to the recycler so scrolling to the end
        // calls onLoadMoreRequested.
        mAdapter = new BrokerageDetailAdapter(this, null);
        mBinding.recyclerBrokerageDetail.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerBrokerageDetail);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so the result handler sees the page that was asked
        // for; after page 1, it is 2 and the result is appended.
        page++;
        // The visible underline marks the active tab: lineUseDetail visible means the expenditure
        // list.
        if (mBinding.lineUseDetail.getVisibility() == View.VISIBLE) {
            mAdapter.setType(true);
            mBrokerageDetailVM.getBrokerageWithDrawList("" + page, getStoreId(), getSupplierId(), getToken());
        } else {
            mAdapter.setType(false);
            mBrokerageDetailVM.getBrokerageDetailList("" + page, getStoreId(), getSupplierId(), getToken());
        }
    }

    @Override
    public void getPaymentsInfoResult(int resultType, BrokeragePaymentInfo info) {
        if (resultType == 1) {
            // The totals change only on success; otherwise they keep their previous text.
            mBinding.txtTotalNum.setText(info.data.rechargeAmount);//收入
            mBinding.txtTotalNumber.setText(info.data.paymentAmount);//支出
        }
    }

    @OnClick({R.id.txt_receive_detail, R.id.txt_use_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_receive_detail:// 收入明细
                mBinding.lineReceiveDetail.setVisibility(View.VISIBLE);
                mBinding.lineUseDetail.setVisibility(View.GONE);

                // Resetting page to 1 makes the result handler replace the adapter's data instead
                // of appending to it.
                page = 1;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mAdapter.setType(false);
                mBrokerageDetailVM.getBrokerageDetailList("" + page, getStoreId(), getSupplierId(), getToken());
                break;
            case R.id.txt_use_detail:// 支出明细
                mBinding.lineReceiveDetail.setVisibility(View.GONE);
                mBinding.lineUseDetail.setVisibility(View.VISIBLE);

                page = 1;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mAdapter.setType(true);
                mBrokerageDetailVM.getBrokerageWithDrawList("" + page, getStoreId(), getSupplierId(), getToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void getBrokerageDetailListResult(int resultType, BrokerageDetailInfo info) {
        if (resultType == 1) {
            if (page == 1) {
                if (info.data != null && info.data.size() > 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // info.pages is parsed as an integer string. With pages "3", pages 1 and 2
                    // call loadMoreComplete and page 3 calls loadMoreEnd, so no further requests
                    // follow.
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
                // Later pages are appended to the rows already shown.
                mAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else if (page > 1) {
            // A failed later page keeps the loaded list; page steps back so load-more can retry it.
            page--;
            mAdapter.loadMoreFail();
        } else {
            // A failed first page shows the empty state and stops load-more.
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();
        }
    }


}
