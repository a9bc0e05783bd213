/*
 * Shows two coupon totals, switching between a receive view and a use view. initData sends both
 * requests through ReportFormVM with the couponId extra and the token. Each result callback only
 * stores its bean, and onViewClicked reads those stored beans. Values therefore appear only when a
 * tab is clicked, and a result that arrives after the click does not redraw the labels.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.ReportFormReceiveInfo;
import com.telnotix.amdphone.bean.ReportFormUseInfo;
import com.telnotix.amdphone.databinding.ReportFormActivityBinding;
import com.telnotix.amdphone.viewbase.ReportFormView;
import com.telnotix.amdphone.viewmodel.ReportFormVM;

public class ReportFormActivity extends BaseActivity implements ReportFormView {
    private ReportFormActivityBinding mBinding;
    private ReportFormVM mReportFormVM;

    /**
     * Set only by the result callbacks and null until a successful response arrives; while null,
     * the matching tab shows empty values.
     */
    private ReportFormReceiveInfo receiveInfo;
    private ReportFormUseInfo useInfo;


    @Override
    public void initBinding() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.report_form_activity);

    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("报表");

        // getStringExtra returns null when the extra is absent, and this value goes unchanged to
        // both requests.
        String couponId=getIntent().getStringExtra("couponId");

        mReportFormVM=new ReportFormVM(this);
        // Both requests go out at once, and each result fills only its own field, so neither
        // depends on the other.
        mReportFormVM.getReceiveInfo(couponId,getToken());
        mReportFormVM.getUseInfo(couponId,getToken());

    }

    @OnClick({R.id.txt_report_form_receive, R.id.txt_report_form_use})
    public void onViewClicked(View view) {
        // Both tabs write into the same two name views and two value views; only the underline
        // lines are toggled between GONE and VISIBLE.
        switch (view.getId()) {
            case R.id.txt_report_form_receive:
                mBinding.lineReportFormUse.setVisibility(View.GONE);
                mBinding.lineReportFormReceive.setVisibility(View.VISIBLE);

                mBinding.txtReportFormName1.setText("总领取张数");
                mBinding.txtReportFormName2.setText("总领取人数");
                if (receiveInfo != null) {
                    mBinding.txtReportFormValue1.setText(receiveInfo.totalReceiveAmount);
                    mBinding.txtReportFormValue2.setText(receiveInfo.totalReceiveUserAmount);
                } else {
                    mBinding.txtReportFormValue1.setText("");
                    mBinding.txtReportFormValue2.setText("");
                }
                break;
            case R.id.txt_report_form_use:
                mBinding.lineReportFormUse.setVisibility(View.VISIBLE);
                mBinding.lineReportFormReceive.setVisibility(View.GONE);

                mBinding.txtReportFormName1.setText("总使用张数");
                mBinding.txtReportFormName2.setText("总使用人数");
                if (useInfo != null) {
                    mBinding.txtReportFormValue1.setText(useInfo.totalUseAmount);
                    mBinding.txtReportFormValue2.setText(useInfo.totalUseUserAmount);
                } else {
                    mBinding.txtReportFormValue1.setText("");
                    mBinding.txtReportFormValue2.setText("");
                }
                break;
        }
    }

    @Override
    public void gerReceiveInfoResult(int resultType, ReportFormReceiveInfo bean) {
        // Only resultType 1 stores the bean; any other value keeps the earlier bean. Nothing is
        // redrawn here, so the values show on the next tab click.
        if (1==resultType){
            receiveInfo=bean;
        }
    }

    @Override
    public void getUseInfoResult(int resultType, ReportFormUseInfo bean) {
        if (1==resultType){
            useInfo=bean;
        }
    }
}
