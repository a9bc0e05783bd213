/*
 * Shows a paged list of cash-out records for one income type, under a header that prints the
 * withdrawable amount the caller passed in. launch packs the type and amount into the intent.
 * initData reads them back, builds the list adapter with its header, wires pull-to-refresh and
 * load-more, and requests page 1. Refresh and load-more both go through onReGetData using the
 * shared pageIndex. queryUserWithDrawResult receives each page later and replaces the list,
 * appends to it, or rolls the page counter back, so pageIndex must always hold the page last
 * requested.
 */
package com.telnotix.amdphone.activity.income;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.income.CashOutHistoryAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.base.Consts;
import com.telnotix.amdphone.bean.income.CashoutHistory;
import com.telnotix.amdphone.databinding.ActivityCashOutHistoryBinding;
import com.telnotix.amdphone.viewbase.income.CashoutDeatilView;
import com.telnotix.amdphone.viewmodel.income.CashoutDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 提现记录
 */
public class CashOutHistoryActivity extends BaseActivity implements CashoutDeatilView {

    private ActivityCashOutHistoryBinding mBinding;
    CashOutHistoryAdapter adapter;
    private CashoutDetailVM vm;
    /**
     * 1-based page of the most recent request: reflashData resets it to 1, and each load-more
     * increments it before sending.
     */
    int pageIndex = 1;
    int type;
    String canWithdraw;

    public static void launch(Context cnt, int type, String canWithdraw) {
        Intent intent = new Intent(cnt, CashOutHistoryActivity.class);
        // These keys must match the ones read in initData; a missing "K1" is read back as 0.
        intent.putExtra("K1", type);
        intent.putExtra("K2", canWithdraw);
        cnt.startActivity(intent);
    }

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash_out_history);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("K1", 0);
        canWithdraw = getIntent().getStringExtra("K2");
        // The income type picks the title prefix through Consts.IncomeType.getName.
        mBinding.titleLayout.title.setText(Consts.IncomeType.getName(type) + "提现记录");
        vm = new CashoutDetailVM(this);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reflashData();
            }
        });
        // The adapter starts empty; rows only arrive through setNewData or addData in
        // queryUserWithDrawResult.
        adapter = new CashOutHistoryAdapter(null);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(linearLayout);
        // The header is built after canWithdraw is read, because getHeaderView prints that value.
        adapter.setHeaderView(getHeaderView());
        mBinding.rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent; if it fails, the case 2 branch
                // decrements it again.
                pageIndex++;
                onReGetData();
            }
        }, mBinding.rv);

        reflashData();
    }


    /**
     * Used for pull-to-refresh and for the first load; going back to page 1 makes the result
     * replace the list instead of appending.
     */
    public void reflashData() {
        pageIndex = 1;
        onReGetData();
    }

    private void onReGetData() {
        // The spinner is shown for load-more requests too. It is cleared when a response arrives.
        mBinding.swipeContainer.setRefreshing(true);
        vm.queryUserWithDraw(pageIndex, type, getToken());
    }

    private View getHeaderView() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_cashout_history_header, null);
        if (v != null) {
            TextView txtActionName = (TextView) v.findViewById(R.id.money);
            txtActionName.setText(Constants.MONDY + canWithdraw);
        }
        return v;
    }

    /**
     * Case 1 handles a delivered page, case 2 a failed request, and 0 changes nothing, not even
     * the spinner.
     */
    @Override
    public void queryUserWithDrawResult(int resultType, List<CashoutHistory> data, boolean hasNext) {
        switch (resultType) {
            case 1:
                mBinding.swipeContainer.setRefreshing(false);
                // Null data only stops the spinner; the rows and the load-more state stay as they
                // were.
                if (data != null) {
                    if (pageIndex == 1) {
                        // An empty first page clears the list only when it already has rows. For
                        // example, if a refresh returns nothing while 3 rows are shown,
                        // setNewData(empty) removes them.
                        if (data.size() == 0) {
                            if (adapter.getData().size() > 0) {
                                adapter.setNewData(data);
                            }
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        adapter.addData(data);
                    }
                    // hasNext decides whether load-more stays armed or the list shows its end.
                    if (hasNext) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                break;
            case 0:
                break;
            case 2:
                mBinding.swipeContainer.setRefreshing(false);
                // Only a failed load-more rolls back. If page 3 fails, pageIndex returns to 2, so
                // the next load-more asks for page 3 again. A failed refresh leaves pageIndex at
                // 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                break;
        }
    }
}
