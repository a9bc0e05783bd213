/*
 * Lists the store's employees page by page. initData builds the list and requests page 1 through
 * EmployeeManageVM; scrolling to the end raises page and requests the next one.
 * getEmployeeListResult reads the same page field to choose between replacing and appending rows
 * and to decide whether load-more stays on.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.EmployeeManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.EmployeeManageInfo;
import com.telnotix.amdphone.databinding.EmployeeManageActivityBinding;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.EmployeeManageView;
import com.telnotix.amdphone.viewmodel.EmployeeManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EmployeeManageActivity extends BaseActivity implements EmployeeManageView, BaseQuickAdapter.RequestLoadMoreListener {

    private EmployeeManageActivityBinding mBinding;
    private EmployeeManageVM mEmployeeManageVM;
    private EmployeeManageAdapter mAdapter;
    /**
     * 1-based page of the most recent request; raised for load-more and stepped back on a failed
     * later page.
     */
    private int page = 1;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.employee_manage_activity);
    }

    @Override
    public void initData() {

        // The list is built before the first request so the result handler has mAdapter to fill.
        initRecyclerView();

        mEmployeeManageVM = new EmployeeManageVM(this);
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // The page goes out as a decimal string, "1" for this first request.
        mEmployeeManageVM.getEmployeeInfoList(""+page, getStoreId(), getToken());
    }

    @Override
    public void onLoadMoreRequested() {
        // Raising page first makes the result handler take the append branch for this response.
        page += 1;
        mEmployeeManageVM.getEmployeeInfoList(""+page, getStoreId(), getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerEmployeeManage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EmployeeManageAdapter(this, null);
        mBinding.recyclerEmployeeManage.setAdapter(mAdapter);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list
        // reaches its end.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerEmployeeManage);
    }

    @Override
    public void getEmployeeListResult(int resultType, EmployeeManageInfo info) {
        // On page 1 the list is replaced and an empty result shows the empty state; later pages
        // are appended. A non-success result on page 1 shows the empty state.
        if (resultType ==1){
            if (page == 1) {
                if (info.data != null && info.data.size() > 0){
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // info.pages is parsed as the total page count; with pages "1" the first page
                    // also ends load-more.
                    if (page >= Integer.valueOf(info.pages)) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }else {
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mAdapter.loadMoreEnd();
                }
            }else {
                // Later pages are appended; whether loading continues depends only on page against
                // info.pages.
                mAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }else if (page > 1) {
            // A failed later page keeps the loaded rows; page steps back so load-more can retry it.
            page--;
            mAdapter.loadMoreFail();
        }else {
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();
        }
    }
}
