/*
 * Shows a list of coupon redemptions for the id from getUserId_2, filtered by a start and end date
 * picked in a dialog. The screen asks CouponUseListVM for the first page when it opens and after
 * each date pick, and the answer comes back through getCouponUseListInfoResult. Scrolling to the
 * end asks for later pages, and those answers come back through loadMoreCouponUseListInfoResult.
 * Both paths share one page counter: it is set back to 1 before a fresh query and raised after
 * each successful result, so after a result it names the next page to request.
 */
package com.telnotix.amdphone.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.CouponUseListAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CouponUseListInfo;
import com.telnotix.amdphone.databinding.CouponUseListActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.CouponUseListView;
import com.telnotix.amdphone.viewmodel.CouponUseListVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public class CouponUseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, CouponUseListView {
    private CouponUseListActivityBinding mBinding;
    /**
     * Next page number to ask the view model for; it starts at 1, goes back to 1 before each date
     * query and rises by one after every successful result from either callback.
     */
    private int page = 1;

    private CouponUseListAdapter mAdapter;

    private CouponUseListVM couponUseListVM;

    private AlertDialog dateDialog;
    /**
     * Holds the time set in initData and seeds the picker's year, month and day each time the
     * dialog opens; a pick never changes it, so the picker reopens on that date.
     */
    private Calendar calendar;
    /**
     * Chosen dates as yyyy-MM-dd text; both are null until picked, so the first query in initData
     * is sent with null dates.
     */
    private String startTime;
    private String endTime;
    /**
     * Set by onViewClicked before setDate so the one shared dialog knows whether the picked date
     * goes into startTime or endTime.
     */
    private boolean isStartTime;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.coupon_use_list_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("核券明细");
        // The view model gets this activity as its CouponUseListView, so its results arrive in the
        // two result methods below.
        couponUseListVM = new CouponUseListVM(this);
        initEndTime();
        // The adapter must exist before the first request goes out, because
        // getCouponUseListInfoResult hands rows straight to mAdapter.
        initRecyclerView();
        // The loader stays in its loading state until the first result switches it to FINISH or
        // EMPTY.
        mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        couponUseListVM.couponUseListInfo(getUserId_2(), startTime, endTime, getToken());
    }

    @OnClick({R.id.rly_start_time, R.id.rly_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_start_time:
                isStartTime = true;
                setDate();
                break;
            case R.id.rly_end_time:
                isStartTime = false;
                setDate();
                break;

        }
    }

    private void initEndTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setDate() {
        View view = getLayoutInflater().inflate(R.layout.dialog_date_selector, null);
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        // The picker opens on the stored calendar date, not on the last date picked.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        dateDialog = new AlertDialog.Builder(this).setView(view).setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                int mYear = datePicker.getYear();
                String month;
                // DatePicker months count from zero, so one is added; months and days below 10 get
                // a leading zero, e.g. month index 2 gives "03" and day 5 gives "05", which keeps
                // the text in yyyy-MM-dd form.
                int mMonth = datePicker.getMonth() + 1;
                if (mMonth < 10) {
                    month = "0" + mMonth;
                } else {
                    month = "" + mMonth;
                }
                String day;
                int mDay = datePicker.getDayOfMonth();

                if (mDay < 10) {
                    day = "0" + mDay;
                } else {
                    day = "" + mDay;
                }
                // Only the chosen end of the range changes; the other keeps its earlier value or
                // stays null.
                if (isStartTime) {
                    startTime = mYear + "-" + month + "-" + day;
                    mBinding.txtStartTime.setText(startTime);
                } else {
                    endTime = mYear + "-" + month + "-" + day;
                    mBinding.txtEndTime.setText(endTime);
                }
                // Each pick starts a fresh query from page 1 with both current dates, and its
                // result replaces the list.
                page = 1;
                mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                couponUseListVM.couponUseListInfo(getUserId_2(), startTime, endTime, getToken());
                dialog.cancel();

            }
        }).setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling keeps both dates as they were and sends no request.
                dialog.cancel();
            }
        }).create();
        dateDialog.show();
    }


    private void initRecyclerView() {
        mBinding.recyclerCouponUse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponUseListAdapter(this, null);
        mBinding.recyclerCouponUse.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Registering this activity on the recycler makes the adapter call onLoadMoreRequested
        // when the end of the list is reached.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerCouponUse);
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current page, which is 2 or more once a first result has arrived, with the
        // same dates as the list on screen.
        couponUseListVM.loadMore(getUserId_2(), startTime, endTime, getToken(), page);
    }

    @Override
    public void getCouponUseListInfoResult(int resultType, CouponUseListInfo info) {
        // Result type 1 means success; any other value shows the empty state and leaves page and
        // the rows untouched.
        if (resultType == 1) {
            mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            page++;
            // setNewData replaces the rows of an earlier query instead of adding to them.
            mAdapter.setNewData(info.data);
            mBinding.txtCouponUseNum.setText(info.total);
        } else {
            mBinding.loadCoupon.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void loadMoreCouponUseListInfoResult(int resultType, CouponUseListInfo info) {
        if (resultType == 1) {
            page++;
            mAdapter.addData(info.data);
            // pages arrives as text. page is already the next page to ask for, so once it has
            // passed pages every page is loaded; until then load-more stays open.
            if (page > Integer.parseInt(info.pages)) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            // A failed later page is handled like the last page: load-more is closed, not marked
            // as failed.
            mAdapter.loadMoreEnd();
        }
    }
}
