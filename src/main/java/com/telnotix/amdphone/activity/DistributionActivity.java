/*
 * Distribution management home screen: initData shows a progress dialog and asks DistributionVM
 * for the store's summary. getDistributionInfoResult closes the dialog and fills in the trade,
 * commission and balance totals. Each tile opens its own sub-screen.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DistributionInfo;
import com.telnotix.amdphone.databinding.DistributionActivityBinding;
import com.telnotix.amdphone.viewbase.DistributionView;
import com.telnotix.amdphone.viewmodel.DistributionVM;

/*
* 分销管理 首页
* */
public class DistributionActivity extends BaseActivity implements DistributionView {
    private DistributionActivityBinding mBinding;
    private DistributionVM distributionVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.distribution_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("分销管理");
        distributionVM = new DistributionVM(this);
        // The dialog opened here is closed in getDistributionInfoResult for every resultType.
        showProgress(null);
        distributionVM.getDistributionInfo(getStoreId(), getToken());
    }


    /**
     * Each tile id maps to exactly one screen; ids outside the switch do nothing.
     */
    @OnClick({R.id.lly_employee_manage, R.id.lly_distribution_goods, R.id.rly_order, R.id.rly_distribution_2, R.id.rly_distribution_3, R.id.rly_distribution_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_distribution_goods://分销商品
                startActivity(DistributionGoodsActivity.class, false);
                break;
            case R.id.lly_employee_manage://员工管理
                startActivity(EmployeeManageActivity.class, false);
                break;
            case R.id.rly_distribution_2://佣金明细
                startActivity(BrokerageDetailActivity.class, false);
                break;
            case R.id.rly_distribution_3://分销统计
                startActivity(DistributionReportActivity.class, false);
                break;
            case R.id.rly_distribution_4://方案管理
                startActivity(PlanManageActivity.class,false);
                break;
            case R.id.rly_order://分销订单
                startActivity(DistributionOrderActivity.class, false);
                break;
        }
    }

    @Override
    public void getDistributionInfoResult(int resultType, DistributionInfo bean) {
        dismissDialog();
        if (1 == resultType){
            // A null data block leaves the fields as they were. A null amount shows zero; other
            // amounts are shown exactly as received, e.g. "1200.5" becomes "￥1200.5" with no
            // reformatting.
            if (bean.data != null){
                mBinding.dealMoney.setText(bean.data.translationAmount == null  ? "￥0.00" : "￥"+bean.data.translationAmount);//累计交易金额
                mBinding.payMoney.setText(bean.data.commissionAmount == null ? "￥0.00" : "￥"+bean.data.commissionAmount );//累计提成金额
                // The balance is shown without the currency sign.
                mBinding.txtMoney.setText(bean.data.paymentsBalance == null ? "0.00" : bean.data.paymentsBalance );//升华币
            }
        }
    }
}
