/*
 * Shows paged income records for one flag and type, grouping each day's records under a header row
 * that carries the date and the profit sum. Fetches go through onReGetData with the current
 * pageIndex, and IncomeDetailVM answers in queryUserWithDrawResult. pageIndex advances only in
 * that result handler, so load-more simply fetches whatever page it currently names.
 */
package com.telnotix.amdphone.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.income.IncomeDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseLazyFragment;
import com.telnotix.amdphone.bean.income.IncomeDetailInfo;
import com.telnotix.amdphone.bean.income.IncomeDetailMain;
import com.telnotix.amdphone.viewbase.income.IncomeDetailView;
import com.telnotix.amdphone.viewmodel.income.IncomeDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailFragment extends BaseLazyFragment implements IncomeDetailView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private IncomeDetailAdapter adapter;
    private IncomeDetailVM vm;

    int pageIndex = 1;
    /**
     * Overwritten by the I_K_1 argument in bindChildView and sent with every query.
     */
    int flag = 2;

    boolean firstLoad = true;

    public static final int TAG_ED = 1;
    public static final int TAG_ING = 2;
    /**
     * Read from the I_K_2 argument and passed to queryIncome.
     */
    int type;

    public static IncomeDetailFragment getInstance(int flag, int type) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle b = new Bundle();
        b.putInt("I_K_1", flag);
        b.putInt("I_K_2", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void loadData() {
        onReGetData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.refresh_rv;
    }

    private BaseActivity getAty() {
        return ((BaseActivity) getActivity());
    }

    @Override
    protected void bindChildView() {
        vm = new IncomeDetailVM(getActivity(), this);
        flag = getArguments().getInt("I_K_1");
        type = getArguments().getInt("I_K_2");

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resets to page 1, and onReGetData turns the refresh spinner on by itself.
                reflashData();

            }
        });

        // Built with an item layout and a header layout, which match the header rows and detail
        // rows mixed in queryUserWithDrawResult.
        adapter = new IncomeDetailAdapter(R.layout.item_income, R.layout.item_income_header, null);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayout);
        rv.setAdapter(adapter);

        // pageIndex is advanced once a page has been received
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onReGetData();
            }
        }, rv);
    }

    public void reflashData() {
        pageIndex = 1;
        onReGetData();
    }

    private void onReGetData() {
        if (firstLoad) {
            firstLoad = false;
        }
        BaseActivity aty = getAty();

        // The spinner also shows for load-more requests, and it is turned off when any result
        // arrives.
        swipeContainer.setRefreshing(true);
        vm.queryIncome(pageIndex, flag, aty.getToken(), type);
    }

    @Override
    public void queryUserWithDrawResult(int resultType, List<IncomeDetailMain> data, boolean hasNext) {
        swipeContainer.setRefreshing(false);
        // Any other result type leaves the rows and the page unchanged, and load-more can ask again.
        if (resultType == 1) {
            // && binds tighter than ||, so the page is used when it has rows or the list already
            // has rows. E.g. an empty first page on an empty list skips this block and pageIndex
            // stays 1, while an empty page 1 over existing rows clears them.
            if (data != null && data.size() != 0 || adapter.getData().size() != 0) {
                List<IncomeDetailInfo> details = new ArrayList<>();
                if (data != null) {
                    for (IncomeDetailMain item : data) {
                        // Each day becomes a header row built with true and the date and given the
                        // day's profit sum, followed by that day's detail rows; item.list is read
                        // as non-null.
                        IncomeDetailInfo main = new IncomeDetailInfo(true, item.queryDate);
                        main.commission = item.profitSum;
                        details.add(main);
                        details.addAll(item.list);
                    }
                }
                if (pageIndex == 1) {
                    adapter.setNewData(details);
                } else {
                    adapter.addData(details);
                }
                // After page 1 is shown pageIndex becomes 2, so the next load-more asks for page
                // 2; reflashData sets it back to 1.
                pageIndex++;
            }
            // Runs for every successful result, even when nothing was added.
            if (!hasNext) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreFail();
        }
    }

}
