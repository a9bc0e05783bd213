/*
 * Shows one month's payment records in a paged list, filtered by pay-type checkboxes and by a year
 * and month picked in a date dialog. initData builds the adapter, hands it to BookVM, wires the
 * checkboxes and starts the first refresh. requestData reads the year and month back from the
 * header TextViews and sends a comma-joined pay-type string to BookVM's refresh or loadMore.
 * BookVM answers through loadComplete or loadFailure, and both run publicRequestFinish, which
 * re-enables paging and pull-to-refresh and starts one more refresh if a checkbox changed the
 * filter while a request was running. Tapping a row opens BookDetailActivity for a result, and a
 * RESULT_OK return refreshes the list.
 */
package com.telnotix.amdphone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.BookAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.BookBean;
import com.telnotix.amdphone.databinding.ActivityBookBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.BookView;
import com.telnotix.amdphone.viewmodel.BookVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BookActivity extends BaseActivity implements BookView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityBookBinding binding;

    private BookVM bookVM;
    private BookAdapter adapter;
    private TextView tvDay;

    private TextView tvMoneyDay;
    private Calendar calendar;


    private AlertDialog dateDialog;


    /**
     * Set when a checkbox change starts a refresh and cleared in publicRequestFinish. While it is
     * set, further checkbox changes only rewrite payTypeList, and publicRequestFinish compares
     * that against requestedPayTypeList to catch them.
     */
    boolean starRequest = false;

    /**
     * Pay-type filter sent with the latest request.
     */
    private String requestedPayTypeList;

    /**
     * 是否是第一次刷新
     */
    private boolean isFirstRefresh;

    /**
     * Selected pay-type codes. BoxCheckListener's contains check keeps duplicates out, and
     * AllCheckListener clears the list before refilling it.
     */
    private ArrayList<String> list;
    /**
     * Comma-joined form of list, rebuilt in place by initPayTypeList; requestData sends this
     * string.
     */
    private StringBuffer payTypeList;

    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    public int GO_DETAIL = 111;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book);
    }


    @Override
    public void initData() {
        tvDay = ButterKnife.findById(this, R.id.tv_day);
        tvMoneyDay = ButterKnife.findById(this, R.id.tv_moneyDay);
        binding.titleLayout.title.setText("我的账本");
        // Order matters: initRecycler must run before BookVM is built because the adapter is
        // passed in. initCheckBox must run before onRefresh because payTypeList is created there
        // and requestData reads it.
        initEndTime();
        initRecycler();
        bookVM = new BookVM(this, adapter);
        setTopInfo();
        initCheckBox();
        onRefresh();
    }

    private void initPayTypeList() {
        // Clears the buffer and rejoins list with commas, so ["ALP","Cash"] becomes "ALP,Cash". An
        // empty list appends nothing and leaves the buffer empty.
        payTypeList.delete(0, payTypeList.length());
        if (list.size() == 0) {
            payTypeList.append("");
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    payTypeList.append(list.get(i));
                } else {
                    payTypeList.append("," + list.get(i));
                }
            }
        }
    }

    /**
     * 初始化多选框
     */
    private void initCheckBox() {
        // Starts with all six codes, so the first request asks for every pay type.
        list = new ArrayList<>();
        payTypeList = new StringBuffer();
        list.add("ALP");
        list.add("WXP");
        list.add("Cash");
        list.add("Bank");
        list.add("UPSMZF");
        list.add("QQZF");
        initPayTypeList();
        // Both listeners are registered while isFirstRefresh is still true, and each returns early
        // until onRefresh clears that flag.
        AllCheckListener allCheckListener = new AllCheckListener();
        binding.checkboxBookAll.setOnClickListener(allCheckListener);
        BoxCheckListener boxCheckListener = new BoxCheckListener();
        binding.checkboxBookAl.setOnCheckedChangeListener(boxCheckListener);
        binding.checkboxBookWx.setOnCheckedChangeListener(boxCheckListener);
        binding.checkboxBookCash.setOnCheckedChangeListener(boxCheckListener);
        binding.checkboxBookBank.setOnCheckedChangeListener(boxCheckListener);
        binding.checkboxBookBankQr.setOnCheckedChangeListener(boxCheckListener);
        binding.checkboxBookQq.setOnCheckedChangeListener(boxCheckListener);
        //区分点击AL 还是WX
        binding.checkboxBookAl.setTag("ALP");
        binding.checkboxBookWx.setTag("WXP");
        binding.checkboxBookCash.setTag("Cash");
        binding.checkboxBookBank.setTag("Bank");
        binding.checkboxBookBankQr.setTag("UPSMZF");
        binding.checkboxBookQq.setTag("QQZF");

    }

    /**
     * 置顶日期 和总钱数
     */
    private void setTopInfo() {
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //改变日期
                View stickyInfoView = recyclerView.findChildViewUnder(binding.top.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    String[] daySplit = String.valueOf(stickyInfoView.getContentDescription()).split("\\|");
                    tvDay.setText(daySplit[0]);
                    tvMoneyDay.setText("总计：" + daySplit[1]);
                }
                //设置置顶View的位移
                View transInfoView = recyclerView.findChildViewUnder(binding.top.getMeasuredWidth() / 2, 91);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int isVisibility = (int) transInfoView.getTag();
                    int i = transInfoView.getTop() - 90;
                    if (isVisibility == 0) {
                        if (transInfoView.getTop() > 0) {
                            binding.top.setTranslationY(0f);
                        } else {
                            binding.top.setTranslationY(0f);
                        }
                    } else {
                        binding.top.setTranslationY(0f);
                    }
                }
            }
        });
    }


    private void initEndTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));

        // Calendar.MONTH is zero-based, so +1 is added: MONTH 0 is shown as "1月".
        String currentMonth = +(calendar.get(Calendar.MONTH) + 1) + "";
        binding.tvYear.setText(calendar.get(Calendar.YEAR) + "年");
        binding.tvMonth.setText(currentMonth + "月");

    }


    public void setDate() {
        View view = getLayoutInflater().inflate(R.layout.dialog_date_selector, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // Reaches into the DatePicker's own child views and hides the third child of its first
        // nested group. This depends on the picker's internal layout, and a different structure
        // would break these casts.
        ViewGroup rootView = (ViewGroup) datePicker.getChildAt(0);
        ViewGroup secondView = (ViewGroup) rootView.getChildAt(0);
        secondView.getChildAt(2).setVisibility(View.GONE);
        // calendar is only set in initEndTime, so the dialog always opens on the current date, not
        // on the last month chosen.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null);
        dateDialog = new AlertDialog.Builder(this).setView(
                view).setPositiveButton("确  定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int mYear = datePicker.getYear();
                        // getMonth is zero-based like Calendar, so +1 matches the month text that
                        // requestData later parses back.
                        int mMonth = datePicker.getMonth() + 1;

                        binding.tvYear.setText(mYear + "年");
                        binding.tvMonth.setText((mMonth) + "月");
                        //进入加载点
                        binding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                        binding.top.setVisibility(View.GONE);
                        // Load-more is turned off before the refresh so that a paging request
                        // cannot run alongside it; publicRequestFinish turns it back on.
                        adapter.setEnableLoadMore(false);
                        requestData(true);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取  消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        dateDialog.show();

    }


    @OnClick(R.id.ll_chooseTime)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chooseTime:
                setDate();
                break;
        }
    }

    /**
     * 添加HeadView
     */
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.head_view, null);
        headView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT));
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BookActivity.this, "click HeadView", Toast.LENGTH_LONG).show();
            }
        });
        adapter.addHeaderView(headView);
    }


    public void initRecycler() {
        isFirstRefresh = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; BookVM receives it in initData and fills it.
        adapter = new BookAdapter(this, null);
        adapter.bindToRecyclerView(binding.recycler);
        adapter.setEmptyView(R.layout.backgroud_white_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnLoadMoreListener(this, binding.recycler);
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.c3bd));
        binding.refresh.setEnabled(true);
        binding.refresh.setOnRefreshListener(this);
        // This call replaces the single colour set two lines above, so the four holo colours are
        // the ones shown.
        binding.refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BookActivity.this,BookDetailActivity.class);
                BookBean.DataBean.StatisticsDateRespListBean itemBean= (BookBean.DataBean.StatisticsDateRespListBean) adapter.getData().get(position);
                intent.putExtra("orderNo",itemBean.getOrderNo());
                intent.putExtra("payOrderNo",itemBean.getPayOrderNo());
                intent.putExtra("refundOrderNo",itemBean.getRefundOrderNo());
                intent.putExtra("paySource",itemBean.getPaySource());
                intent.putExtra("payType",itemBean.getPayType());
                intent.putExtra("traceNo",itemBean.getTraceNo());
                intent.putExtra("payAmount",itemBean.getPayAmount());
                String refundAmount=itemBean.getRefundAmount();
                // A refund counts only when refundAmount is non-empty and parses above zero.
                // "5.00" sends true with refundPrice "5.00", and "0" sends false with "0.00". A
                // non-numeric string throws NumberFormatException.
                intent.putExtra("isRefund",
                        refundAmount!=null
                                &&!"".equals(refundAmount)
                                &&Double.parseDouble(refundAmount)>0);
                intent.putExtra("refundPrice",refundAmount!=null
                        &&!"".equals(refundAmount)
                        &&Double.parseDouble(refundAmount)>0?refundAmount:"0.00");
                startActivityForResult(intent,GO_DETAIL);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page loads; loadComplete and loadFailure turn it
        // back on.
        binding.refresh.setEnabled(false);
        requestData(false);
    }


    public void requestData(boolean isRefresh) {
        // The header text is the source of truth for the period: stripping 年 and 月 turns "7月" into
        // "7".
        String year = binding.tvYear.getText().toString().replace("年", "");
        String month = binding.tvMonth.getText().toString().replace("月", "");
        // Records the filter actually sent so publicRequestFinish can tell whether a checkbox
        // changed it in the meantime.
        requestedPayTypeList = payTypeList.toString();
        if (isRefresh) {
            // Month totals are zeroed at once and filled again by loadComplete when the refresh
            // returns.
            binding.tvMoneyMonth.setText("0.00");
            binding.tvCountMonth.setText("共0笔");
            bookVM.refresh(year, month, getStoreId(), payTypeList.toString(), getOnlinePosSn());
        } else {
            bookVM.loadMore(year, month, getStoreId(), payTypeList.toString(), getOnlinePosSn());
        }


    }


    @Override
    public void onRefresh() {
        // Only the first call shows the full loading state and hides the sticky header. Later
        // calls from pull-to-refresh or onActivityResult rely on the swipe spinner.
        if (isFirstRefresh) {
            isFirstRefresh = false;
            //进入加载点
            binding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            binding.top.setVisibility(View.GONE);
            adapter.setEnableLoadMore(false);
        }
        requestData(true);
    }

    @Override
    public void loadComplete(boolean isRefesh, boolean isShowNoData, BookBean.DataBean bean) {
        publicRequestFinish();
        binding.refresh.setEnabled(true);
        binding.lrlLoad.setDataStatus(isShowNoData ? LoadRelativeLayout.DataStatus.EMPTY : LoadRelativeLayout.DataStatus.FINISH);
        // Month totals and the first day's heading are updated only on a refresh, because a
        // load-more page does not change them.
        if (isRefesh) {
            binding.tvMoneyMonth.setText(CommonUtils.prizeFormat(bean.getMonthAmount()));
            binding.tvCountMonth.setText("共" + bean.getMonthAcount() + "笔");
            List<BookBean.DataBean.StatisticsDateRespListBean> list = bean.getStatisticsDateRespList();
            if (list != null && list.size() > 0) {
                tvDay.setText(list.get(0).getCurrentDate());
                tvMoneyDay.setText("总计：" + CommonUtils.prizeFormat(list.get(0).getDateMoney()));
            }
        }
        // The sticky day header is hidden when there is no data, since there is no row to
        // describe.
        binding.top.setVisibility(isShowNoData ? View.GONE : View.VISIBLE);
    }


    @Override
    public void loadFailure(String message) {
        publicRequestFinish();
        binding.refresh.setEnabled(true);
        // FINISH rather than EMPTY, so the rows already shown stay visible after a failure.
        binding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
    }

    @Override
    public void settlementSuccess() {

    }


    public void publicRequestFinish() {
        dismissDialog();
        // Example: unchecking Cash sends "ALP,WXP,Bank,UPSMZF,QQZF" and sets starRequest.
        // Unchecking Bank before the reply only changes payTypeList, so filterChanged is true here
        // and one more refresh goes out with the latest filter.
        boolean filterChanged = starRequest && !payTypeList.toString().equals(requestedPayTypeList);
        starRequest = false;
        adapter.setEnableLoadMore(true);
        binding.refresh.setRefreshing(false);
        if (filterChanged) {
            starRequest = true;
            showProgress(null);
            requestData(true);
        }
    }

    /**
     * 全选点击事件
     */
    class AllCheckListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks are ignored until the first refresh has started.
            if (isFirstRefresh) {
                return;
            }
            CheckBox all = (CheckBox) v;
            if (all.isChecked()) {
                list.clear();
                list.add("ALP");
                list.add("WXP");
                list.add("Cash");
                list.add("Bank");
                list.add("UPSMZF");
                list.add("QQZF");
            } else {
                list.clear();
            }
            initPayTypeList();
            if (!starRequest) {
                starRequest = true;
                showProgress(null);
                requestData(true);
            }
            // Setting each box fires BoxCheckListener, because these boxes use a checked-change
            // listener. With all checked, each add returns at the contains check. With all
            // cleared, each remove finds nothing, and no second request starts because starRequest
            // is already set.
            binding.checkboxBookAl.setChecked(all.isChecked());
            binding.checkboxBookBank.setChecked(all.isChecked());
            binding.checkboxBookCash.setChecked(all.isChecked());
            binding.checkboxBookWx.setChecked(all.isChecked());
            binding.checkboxBookBankQr.setChecked(all.isChecked());
            binding.checkboxBookQq.setChecked(all.isChecked());
        }
    }


    /**
     * 支付渠道点击事件
     */
    class BoxCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isFirstRefresh) {
                //初次加载不刷新
                return;
            }
            if (!isChecked) {
                // The "all" box only has a click listener, so unchecking it here does not run
                // AllCheckListener.
                binding.checkboxBookAll.setChecked(isChecked);
                list.remove(String.valueOf(buttonView.getTag()));
            } else {
                // Guards against a second copy of a code when AllCheckListener checks boxes whose
                // code is already in list.
                if (list.contains(buttonView.getTag())) {
                    return;
                }
                list.add(String.valueOf(buttonView.getTag()));
            }
            initPayTypeList();
            if (!starRequest) {
                starRequest = true;
                showProgress(null);
                requestData(true);
            }
            // When all six boxes are checked, "all" is re-checked; setChecked does not invoke
            // AllCheckListener.
            if (binding.checkboxBookAl.isChecked() &&
                    binding.checkboxBookBank.isChecked() &&
                    binding.checkboxBookCash.isChecked() &&
                    binding.checkboxBookWx.isChecked() &&
                    binding.checkboxBookBankQr.isChecked() &&
                    binding.checkboxBookQq.isChecked()) {
                binding.checkboxBookAll.setChecked(true);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen returns RESULT_OK only after a refund, which changes the totals, so
        // the list is refreshed.
        if(requestCode==GO_DETAIL&&resultCode== Activity.RESULT_OK){
            onRefresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
