/*
 * Lists deliveries for the store and supplier ids from BaseActivity, filtered by an order number
 * typed into a search box and optional start and end dates picked in a dialog. Every request,
 * whether the first load, a search or a load-more, goes through deliveryManageVM.getDeliveryInfo
 * with the same filter fields and the page number as text. Every answer comes back through
 * getDeliveryInfoResult. That one callback tells a fresh list from a later page by page alone:
 * page 1 replaces the rows and any higher page adds to them. Picking a date only stores it, and
 * the list is refreshed when search is pressed.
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
import com.telnotix.amdphone.adapter.DeliveryManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DeliveryManageInfo;
import com.telnotix.amdphone.databinding.DeliveryManageActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.DeliveryManageView;
import com.telnotix.amdphone.viewmodel.deliveryManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public class DeliveryManageActivity extends BaseActivity implements DeliveryManageView, BaseQuickAdapter.RequestLoadMoreListener {
    private DeliveryManageActivityBinding mBinding;
    private deliveryManageVM mDeliveryManageVM;
    private DeliveryManageAdapter mAdapter;
    /**
     * Page number of the latest request: onLoadMoreRequested raises it before asking, a search
     * sets it back to 1 and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * 1 when the dialog is for the start date and 2 for the end date; it decides which field the
     * dialog's buttons write or clear.
     */
    private int isStarOrEnd;
    /**
     * Null until picked or after the start dialog is cancelled, and sent as it is with every
     * request.
     */
    private String orderStartTime;
    private AlertDialog dateDialog;
    private Calendar calendar;
    /**
     * Same rules as orderStartTime, for the end of the range.
     */
    private String orderEndTime;
    /**
     * Null until the first search, then whatever the search box holds.
     */
    private String orderNo;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.delivery_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("配送管理");
        mDeliveryManageVM = new deliveryManageVM(this);
        initRecyclerView();
        initEndTime();
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // The first request goes out for page 1 with null dates and a null order number.
        mDeliveryManageVM.getDeliveryInfo(orderStartTime, orderEndTime, orderNo, "" + page, getStoreId(), getSupplierId(), getToken());
    }

    @OnClick({R.id.btn_search, R.id.txt_time_start, R.id.txt_time_end, 2131297984, 2131297985, 2131297986})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // A search restarts at page 1 so its result replaces the list instead of being
                // added to it.
                page = 1;
                // A blank box is sent as an empty string, not as null.
                orderNo = mBinding.edtSearch.getText().toString();
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                mDeliveryManageVM.getDeliveryInfo(orderStartTime, orderEndTime, orderNo, "" + page, getStoreId(), getSupplierId(), getToken());
                break;
            case R.id.txt_time_start:
                isStarOrEnd = 1;
                startDialogTimeDate();
                break;
            case R.id.txt_time_end:
                isStarOrEnd = 2;
                startDialogTimeDate();
                break;
        }
    }

    private void initEndTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void startDialogTimeDate() {
        View view = getLayoutInflater().inflate(R.layout.dialog_date_selector, null);
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        // The picker opens on the date stored in calendar by initEndTime, whatever was picked
        // before.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        dateDialog = new AlertDialog.Builder(this).setView(view).setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                int mYear = datePicker.getYear();
                String month;
                // DatePicker months count from zero, so one is added; values below 10 get a
                // leading zero, e.g. month index 8 gives "09" while day 12 stays "12".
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
                // Only the chosen end is stored; no request is sent until search is pressed.
                if (isStarOrEnd == 1) {
                    mBinding.txtTimeStart.setText(mYear + "-" + month + "-" + day);
                    orderStartTime = mYear + "-" + month + "-" + day;
                } else {
                    mBinding.txtTimeEnd.setText(mYear + "-" + month + "-" + day);
                    orderEndTime = mYear + "-" + month + "-" + day;
                }
                dialog.cancel();
            }
        }).setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling clears the shown text and the stored date, so the next search is sent
                // without that date.
                if (isStarOrEnd == 1) {
                    mBinding.txtTimeStart.setText("");
                    orderStartTime = null;
                } else {
                    mBinding.txtTimeEnd.setText("");
                    orderEndTime = null;
                }
                dialog.cancel();
            }
        }).create();
        dateDialog.show();
    }

    private void initRecyclerView() {
        mBinding.recyclerDelivery.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeliveryManageAdapter(this, null);
        mBinding.recyclerDelivery.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerDelivery);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page rises before the request so getDeliveryInfoResult sees a page above 1 and
        // appends; e.g. with pages "3", the first result leaves load-more open, page 2 keeps it
        // open and page 3 closes it.
        page = page + 1;
        mDeliveryManageVM.getDeliveryInfo(orderStartTime, orderEndTime, orderNo, "" + page, getStoreId(), getSupplierId(), getToken());
    }



    @Override
    public void getDeliveryInfoResult(int resultType, DeliveryManageInfo info) {
        if (resultType == 1) {
            // Page 1 covers the first load and every search, so the rows replace the list; a null
            // or empty data list shows the empty state and closes load-more instead.
            if (page == 1) {
                if (info.data != null && info.data.size() > 0) {
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // pages arrives as text; once the current page has reached it, load-more is
                    // closed instead of being reopened.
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
                // Later pages are added after the rows already shown.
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
            // A failed first page or search shows the empty state and stops load-more.
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();
        }
    }
}
