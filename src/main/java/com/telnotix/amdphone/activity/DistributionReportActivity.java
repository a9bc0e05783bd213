/*
 * Shows a paged distribution report filtered by start date, end date and goods name. initData
 * builds the list and sends the first request for page 1. The query button resets page to 1 and
 * requests again, and scrolling to the end of the list raises page and asks for the next one.
 * Every request goes through DistributionReportVM, which answers through
 * getDistributionReportResult; that method reads the shared page field to decide whether to
 * replace or append rows and whether more pages remain. The two date fields are filled by a
 * date-picker dialog, and isStarOrEnd tells it which one to set.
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
import com.telnotix.amdphone.adapter.DistributionReportAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DistributionReportInfo;
import com.telnotix.amdphone.databinding.DistributionReportActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.DistributionReportView;
import com.telnotix.amdphone.viewmodel.DistributionReportVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public class DistributionReportActivity extends BaseActivity implements DistributionReportView, BaseQuickAdapter.RequestLoadMoreListener {

    private DistributionReportActivityBinding mBinding;
    private DistributionReportVM reportVM;
    /**
     * 1-based page number of the most recent request; raised before a load-more request and
     * stepped back when that request fails.
     */
    private int page = 1;
    private String goodsName;

    private DistributionReportAdapter reportAdapter;
    private AlertDialog dateDialog;
    private Calendar calendar;
    /**
     * 1 when the dialog is picking the start date, 2 for the end date; the dialog's OK handler
     * treats any value other than 1 as the end date.
     */
    private int isStarOrEnd;
    /**
     * Dates sent with each request as yyyy-MM-dd strings; they stay null until the user picks them
     * in the dialog.
     */
    private String startTime;
    private String endTime;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.distribution_report_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("分销报表");
        reportVM = new DistributionReportVM(this);
        initRecyclerView();

        // calendar is set to the current moment and is what the date picker opens on.
        initEndTime();

        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // The first request carries whatever startTime, endTime and goodsName hold, which is null
        // here because nothing has been picked or typed yet.
        reportVM.getDistributionReport(startTime, endTime, goodsName,
                "" + page, getStoreId(), getSupplierId(), getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerReport.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new DistributionReportAdapter(this, null);
        mBinding.recyclerReport.setAdapter(reportAdapter);
        reportAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Registering the listener with the RecyclerView lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        reportAdapter.setOnLoadMoreListener(this, mBinding.recyclerReport);
    }

    private void initEndTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Reading DATE and writing it back leaves the day unchanged, so calendar stays at now.
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, day);
    }

    public void startDialogTimeDate(){
        View view = getLayoutInflater().inflate(R.layout.dialog_date_selector, null);
        final DatePicker datePicker = view.findViewById(R.id.date_picker);

        // The picker starts at calendar's date, and picks never change calendar, so each opening
        // shows the current day rather than the last choice.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar. MONTH), calendar.get(Calendar.DATE),null);

        dateDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int mYear = datePicker.getYear();
                        // DatePicker months are zero-based, so 1 is added; months and days below
                        // 10 get a leading zero, e.g. month index 2 becomes "03" and day 7 becomes
                        // "07".
                        int mMonth = datePicker.getMonth() + 1;
                        String month;
                        if (mMonth < 10) {
                            month = "0" + mMonth;
                        } else {
                            month = "" + mMonth;
                        }
                        int mDay = datePicker.getDayOfMonth();
                        String day;
                        if (mDay < 10) {
                            day = "0" + mDay;
                        } else {
                            day = "" + mDay;
                        }

                        // The picked date goes to both the visible text and the request field; it
                        // only takes effect on the next query or load-more request.
                        if (isStarOrEnd ==1){
                            mBinding.txtTimeStart.setText(mYear + "-" + month + "-" + day);
                            startTime = mYear + "-" + month + "-" + day;
                        }else {
                            mBinding.txtTimeEnd.setText(mYear + "-" + month + "-" + day);
                            endTime = mYear + "-" + month + "-" + day;
                        }

                        dialog.cancel();
                    }
                })
                .setNegativeButton("取  消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        dateDialog.show();
    }

    @OnClick({R.id.txt_time_start, R.id.txt_time_end, R.id.txt_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time_start:
                isStarOrEnd =1;
                startDialogTimeDate();
                break;
            case R.id.txt_time_end:
                isStarOrEnd =2;
                startDialogTimeDate();
                break;
            case R.id.txt_query:
                goodsName = mBinding.edtName.getText().toString();
                // Resetting page to 1 makes the result handler replace the list instead of
                // appending to it.
                page = 1;
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                reportVM.getDistributionReport(startTime, endTime, goodsName,
                        "" + page, getStoreId(), getSupplierId(), getToken());
                break;
        }
    }

    @Override
    public void getDistributionReportResult(int resultType, DistributionReportInfo info) {
        if (resultType == 1) {
            if (page == 1) {
                if (info.data != null && info.data.size() > 0) {
                    reportAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // info.pages is parsed as the total page count; with pages "3", pages 1 and 2
                    // keep load-more enabled and page 3 ends it.
                    if (page >= Integer.valueOf(info.pages)) {
                        reportAdapter.loadMoreEnd();
                    } else {
                        reportAdapter.loadMoreComplete();
                    }
                } else {
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    reportAdapter.loadMoreEnd();
                }
            } else {
                // Later pages are appended to the existing rows; only page against info.pages
                // decides whether loading stops.
                reportAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    reportAdapter.loadMoreEnd();
                } else {
                    reportAdapter.loadMoreComplete();
                }
            }
        } else if (page > 1) {
            // A failed later page keeps the loaded rows; page steps back so load-more can retry it.
            page--;
            reportAdapter.loadMoreFail();
        } else {
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            reportAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so the result handler sees a page above 1 and appends;
        // a failure steps it back.
        page += 1;
        reportVM.getDistributionReport(startTime,endTime, goodsName,""+page, getStoreId(), getSupplierId(), getToken());
    }
}
