/*
 * Shows revenue totals taken from intent extras, then a paged list fetched through RevenueDetailVM
 * for one of two kinds chosen by isType. The fields page and isType are shared state: a tab click
 * resets page to 1 and asks again, and load-more raises page before each request. The result
 * callback reads page to decide whether to replace or append rows, and compares it with info.pages
 * to end load-more. A failed later page steps page back so the same page can be asked for again.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.RevenueDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.RevenueDetailInfo;
import com.telnotix.amdphone.databinding.RevenueDetailActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.RevenueDetailView;
import com.telnotix.amdphone.viewmodel.RevenueDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RevenueDetailActivity extends BaseActivity implements RevenueDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    private RevenueDetailActivityBinding mBinding;
    private RevenueDetailVM revenueDetailVM;
    private RevenueDetailAdapter mAdapter;

    /**
     * Raw strings from intent extras; they are parsed as doubles only when both are non-empty.
     */
    private String storeCashTotal;
    private String storeWithdrawTotal;

    /**
     * One-based number of the page last requested. The callback reads it after the request
     * returns, so it must be set before each query.
     */
    private int page = 1;
    /**
     * False for the receive tab and true for the use tab; it is pushed to the adapter before every
     * query so rows render as the matching kind.
     */
    private boolean isType;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.revenue_detail_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("收入明细");
        storeCashTotal = getIntent().getStringExtra("storeCashTotal");
        storeWithdrawTotal = getIntent().getStringExtra("storeWithdrawTotal");

        // This view shows the withdraw total alone, with a zero fallback when it is empty.
        if (!CommonUtils.isStrEmpty(storeWithdrawTotal)){
            mBinding.txtTotalNumber.setText("￥"+storeWithdrawTotal);
        }else {
            mBinding.txtTotalNumber.setText("￥0.00");
        }
        // Combined total: a withdraw of "10.5" and a cash of "2" give prizeFormat(12.5). If one
        // value is empty, the other is shown unformatted. Double.valueOf throws
        // NumberFormatException on a non-empty value that is not a number.
        if (!CommonUtils.isStrEmpty(storeWithdrawTotal)){
            if (!CommonUtils.isStrEmpty(storeCashTotal)) {
                mBinding.txtTotalNum.setText("￥" + CommonUtils.prizeFormat(Double.valueOf(storeWithdrawTotal) + Double.valueOf(storeCashTotal)));
            }else {
                mBinding.txtTotalNum.setText("￥"+storeWithdrawTotal);
            }
        }else {
            if (!CommonUtils.isStrEmpty(storeCashTotal)) {
                mBinding.txtTotalNum.setText("￥" + storeCashTotal);
            } else {
                mBinding.txtTotalNum.setText("￥0.00");
            }
        }

        revenueDetailVM = new RevenueDetailVM(this);

        // The adapter is created here, and mAdapter.setType below needs it, so this call must come
        // first.
        initRecyclerView();
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        isType=false;
        mAdapter.setType(isType);
        revenueDetailVM.queryUserWithDraw(page + "", getToken(), isType);

    }

    private void initRecyclerView() {
        mBinding.recyclerBrokerageDetail.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first page arrives through setNewData in the callback.
        mAdapter = new RevenueDetailAdapter(this, null);
        mBinding.recyclerBrokerageDetail.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The library calls onLoadMoreRequested when the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerBrokerageDetail);
    }

    @OnClick({R.id.txt_receive_detail, R.id.txt_use_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_receive_detail:
                mBinding.lineReceiveDetail.setVisibility(View.VISIBLE);
                mBinding.lineUseDetail.setVisibility(View.GONE);
                isType = false;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mAdapter.setType(isType);
                // page is reset before the query so the callback treats the reply as a first page
                // and replaces the rows of the other tab.
                page = 1;
                revenueDetailVM.queryUserWithDraw(page + "", getToken(), isType);
                break;
            case R.id.txt_use_detail:
                mBinding.lineReceiveDetail.setVisibility(View.GONE);
                mBinding.lineUseDetail.setVisibility(View.VISIBLE);
                isType = true;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mAdapter.setType(isType);
                page = 1;
                revenueDetailVM.queryUserWithDraw(page + "", getToken(), isType);
                break;
        }
    }


    @Override
    public void queryUserWithDrawResult(int resultType, RevenueDetailInfo info) {
        if (resultType == 1) {
            if (page == 1) {
                if (null != info.data && info.data.size() > 0) {
                    // The first page replaces all existing rows rather than adding to them.
                    mAdapter.setNewData(null);
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // info.pages is a string total. With pages "3", page 1 leaves load-more open,
                    // and page 3 ends it.
                    if (page >= Integer.valueOf(info.pages)) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // An empty first page shows the empty state and turns load-more off.
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Later pages append to the rows already shown.
                mAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else if (page > 1) {
            // A failed later page keeps the loaded rows; page steps back so load-more can retry it.
            page--;
            mAdapter.loadMoreFail();
        } else {
            // A failed first page shows the same empty state as a first page with no rows.
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request so the callback sees the page it asked for; a
        // failure rolls it back.
        page += 1;
        mAdapter.setType(isType);
        revenueDetailVM.queryUserWithDraw(page + "", getToken(), isType);
    }

}
