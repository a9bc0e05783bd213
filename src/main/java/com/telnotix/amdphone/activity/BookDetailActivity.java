/*
 * Shows the receipt lines of one payment record and lets the user refund it. initData reads the
 * order identifiers and refund state from the extras that BookActivity puts, builds the list with
 * a refund footer, and asks BookDetailVM for the detail, which comes back through setDetailData or
 * requestFail. The refund button asks for a password, then calls cashRefund or cToBRefund
 * depending on payType. refundSuccess switches the footer to the refunded state and sets
 * haveRefund, so pressing back returns RESULT_OK and BookActivity reloads its list.
 */
package com.telnotix.amdphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.BookDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.BookDetailBean;
import com.telnotix.amdphone.bean.PosPrintBean;
import com.telnotix.amdphone.databinding.ActivityBookDetailBinding;
import com.telnotix.amdphone.listener.EditConfirm;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.BookDetailView;
import com.telnotix.amdphone.viewmodel.BookDetailVM;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements BookDetailView, View.OnClickListener {
    private ActivityBookDetailBinding binding;
    private BookDetailVM bookDetailVM;
    private BookDetailAdapter adapter;
    /**
     * displayList is still null when the adapter is built and is filled by setDetailData.
     * printList takes the rows returned by a successful refund.
     */
    List<PosPrintBean> printList, displayList;
    private TextView tvRefund;
    private View refundLine;
    private LinearLayout llRefund;
    private TextView tvRefundPrice;
    private String orderNo;
    private String payOrderNo;
    private String paySource;
    private String payType;
    private String refundOrderNo;
    private boolean isRefund;
    private String payAmount;
    /**
     * Set only by refundSuccess; it decides whether onBackPressed reports RESULT_OK.
     */
    boolean haveRefund = false;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_detail);
    }

    @Override
    public void initData() {
        binding.titleLayout.title.setText("订单详情");
        binding.loadingView.tvLoading.setText("订单退款中");
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        payOrderNo = intent.getStringExtra("payOrderNo");
        paySource = intent.getStringExtra("paySource");
        payType = intent.getStringExtra("payType");
        refundOrderNo = intent.getStringExtra("refundOrderNo");
        String refundPrice = intent.getStringExtra("refundPrice");
        // Defaults to false when the extra is absent, which shows the refund button.
        isRefund = intent.getBooleanExtra("isRefund", false);
        payAmount = intent.getStringExtra("payAmount");
        binding.ivLogo.setImageResource(R.drawable.print_head_sunmi_icon);
        // initRecycler must run before setRefundStatus, because the footer views that method
        // toggles are created there.
        initRecycler();
        setRefundStatus(refundPrice);
        bookDetailVM = new BookDetailVM(this);
        binding.lrlLoadBookDetail.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        bookDetailVM.getBookDetailData(payOrderNo, refundOrderNo, getOnlinePosSn());
    }

    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(linearLayoutManager);
        List<PosPrintBean> list = new ArrayList<>();
        if (printList != null) {
            for (PosPrintBean bean : printList) {
                if (bean.getContent().contains("：")) {
                    list.add(bean);
                }
            }
        }

        // The adapter starts with displayList, which is null at this point, and shows the blank
        // empty view until setNewData supplies rows.
        adapter = new BookDetailAdapter(this, displayList, sharedPreferences);
        adapter.bindToRecyclerView(binding.recycler);
        adapter.setEmptyView(R.layout.backgroud_white_view);
        // The refund button, the divider and the refunded price live in this footer, not in the
        // activity layout.
        View footView = View.inflate(this, R.layout.book_detail_bottom, null);
        refundLine = ButterKnife.findById(footView, R.id.line);
        llRefund = ButterKnife.findById(footView, R.id.ll_refund);
        tvRefund = ButterKnife.findById(footView, R.id.tv_refund);
        tvRefund.setOnClickListener(this);
        tvRefundPrice = ButterKnife.findById(footView, R.id.tv_refundPrice);
        adapter.addFooterView(footView);
    }
    //设置退款状态
    public void setRefundStatus(String refundPrice) {
        // Refunded: the button is hidden and the divider and price row are shown. Otherwise the
        // reverse.
        tvRefund.setVisibility(isRefund ? View.GONE : View.VISIBLE);
        refundLine.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        llRefund.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        if (isRefund) {
            tvRefundPrice.setText("￥" + CommonUtils.prizeFormat(refundPrice));
        }
    }

    @Override
    public void requestFail() {
        binding.loadingView.llLoading.setVisibility(View.GONE);
        binding.lrlLoadBookDetail.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
    }
    //设置详情数据
    @Override
    public void setDetailData(BookDetailBean detailBean) {
        binding.lrlLoadBookDetail.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        // The detail result's display template list replaces the adapter's rows.
        displayList = detailBean.getTemplateListForDisplay();
        adapter.setNewData(displayList);
    }

    @Override
    public void onBackPressed() {
        // Tells BookActivity to reload only when a refund happened on this screen.
        if (haveRefund) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the view model the screen is gone once the activity is destroyed.
        bookDetailVM.setDestory();
    }

    @Override
    public void refundSuccess(String refundAmt, List<PosPrintBean> displayYouAList) {
        showToast("退款成功");
        binding.loadingView.llLoading.setVisibility(View.GONE);
        // Setting isRefund before setRefundStatus swaps the footer to the refunded price, so the
        // refund button cannot be pressed again.
        isRefund = true;
        haveRefund = true;
        setRefundStatus(refundAmt);
        printList = displayYouAList;
        adapter.setNewData(displayYouAList);
    }

    @Override
    public void refundFail() {
        binding.loadingView.llLoading.setVisibility(View.GONE);
        showToast("退款失败");
    }

    @Override
    public void loopHintError() {
        CommonUtils.showToast(this, "网络异常，重新请求中");
    }
    //网络超时
    @Override
    public void payTimeOut() {
        binding.loadingView.llLoading.setVisibility(View.GONE);
        showToast("网络超时，请检查网络状态");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                goRefund();
                break;
        }
    }

    private void goRefund() {
        Log.e("payType: ", payType);
        // The stored password under "refundPwd" (empty when none is saved) is passed to the
        // password window; the refund starts only from the confirm callback.
        CommonUtils.showPasswordWindow(this, findViewById(R.id.parent), "请输入撤销密码", sharedPreferences.getString("refundPwd", ""), new EditConfirm() {
            @Override
            public void confirm() {
                // The loading overlay stays up until refundSuccess, refundFail, payTimeOut or
                // requestFail hides it.
                binding.loadingView.llLoading.setVisibility(View.VISIBLE);
                // Cash goes to cashRefund. ALP, WXP, their "-" forms, UPSMZF and QQZF go to
                // cToBRefund with the same arguments. Any other value, Bank included, matches no
                // case, so nothing is sent and the overlay stays visible.
                switch (payType) {
                    case "ALP": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "WXP": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "-ALP": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "-WXP": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "Cash": {
                        bookDetailVM.cashRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "UPSMZF": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                    case "QQZF": {
                        bookDetailVM.cToBRefund(getStoreId(), orderNo, paySource, payAmount, "", payOrderNo, getOnlinePosSn());
                    }
                    break;
                }
            }
        });
    }
}
