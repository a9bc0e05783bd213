/*
 * Shows store statistics for a chosen period using the shared data-manage layout. A horizontal
 * strip of three tabs (day, week, month) selects the period; each selection calls getContentData,
 * which fires three independent StatisticsVM requests for goods counts, online clients and
 * business orders. The view model reports back through the three Success methods, each of which
 * fills only its own included block, so they can arrive in any order. The day tab starts selected
 * and its data is loaded in initData.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.DataManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DataManageTitleBean;
import com.telnotix.amdphone.bean.StatisticsGoodsNumberBean;
import com.telnotix.amdphone.bean.StatisticsOnlineClientBean;
import com.telnotix.amdphone.bean.StatisticsOrderBean;
import com.telnotix.amdphone.databinding.DataManageActivityBinding;
import com.telnotix.amdphone.viewbase.StatisticsView;
import com.telnotix.amdphone.viewmodel.StatisticsVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class StatisticsActivity extends BaseActivity implements StatisticsView{

    private DataManageActivityBinding mBinding;

    private StatisticsVM mStatisticsVM;
    private String mToken;
    private String mSupplierId;
    private String mStoreId;

    private DataManageAdapter mAdapter;
    /**
     * Tab models for the strip; exactly one has isSelect true, and its index decides which period
     * arguments the click listener sends.
     */
    private ArrayList<DataManageTitleBean> titleList;


    @Override
    public void initBinding() {
        mBinding=DataBindingUtil.setContentView(this,R.layout.data_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("数据统计");
        mStatisticsVM =new StatisticsVM(this);

        initRecyclerView();
        // The initial request uses the day values to match the "日" tab, which is created already
        // selected.
        getContentData("0","2");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerDataManageView.setLayoutManager(linearLayoutManager);
        titleList =new ArrayList<>();
        titleList.add(new DataManageTitleBean("日",true));
        titleList.add(new DataManageTitleBean("周",false));
        titleList.add(new DataManageTitleBean("月",false));

        mAdapter =new DataManageAdapter(this, titleList);
        mBinding.recyclerDataManageView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataManageTitleBean bean=(DataManageTitleBean) adapter.getData().get(position);
                // Tapping the already selected tab does nothing, which avoids sending the same
                // three requests again; otherwise every flag is cleared, the tapped one set, and
                // the strip redrawn.
                if(!bean.isSelect){
                    notifyTitleData((ArrayList<DataManageTitleBean>) adapter.getData());
                    bean.isSelect=true;
                    adapter.notifyDataSetChanged();

                    // Position 0 sends days "0" with period "2", position 1 sends "7" with "0",
                    // and any other position sends "30" with "1"; the days value goes to the
                    // client and order requests and the period value to the goods request.
                    if(position==0){
                        getContentData("0","2");
                    }else if(position==1){
                        getContentData("7","0");
                    }else{
                        getContentData("30","1");
                    }
                }
            }
        });
    }

    private void notifyTitleData(ArrayList<DataManageTitleBean> adapterData) {
        for (int i = 0; i < adapterData.size(); i++) {
            adapterData.get(i).isSelect=false;
        }
    }

    /**
     * Supplier id, store id and token are read again on every call, so each tab change uses the
     * current values rather than ones cached at start.
     */
    private void getContentData(String days,String statisticalPeriod) {
        mSupplierId = getSupplierId();
        mStoreId = getStoreId();
        mToken = getToken();

        mStatisticsVM.getGoodsNumber(mSupplierId, mStoreId, statisticalPeriod, mToken);

        mStatisticsVM.getOnlineClient(mSupplierId, mStoreId, mToken, days);

        mStatisticsVM.getBusinessOrder(mSupplierId, mStoreId, mToken, days);
    }

    @Override
    public void StatisticsGoodsSuccess(StatisticsGoodsNumberBean goodsNumberBean) {
        mBinding.includeGoodsView.txtOnlineGoods.setText(goodsNumberBean.salesGoods);
        // A null soldGoods is shown as "0"; salesGoods is set as received.
        mBinding.includeGoodsView.txtGoodsSelect.setText(goodsNumberBean.soldGoods==null?"0":goodsNumberBean.soldGoods);
    }

    @Override
    public void StatisticsOnlineClientSuccess(StatisticsOnlineClientBean onlineClientBean) {
        mBinding.includeClient.txtAddCustomer.setText(onlineClientBean.yesterdayNewClient);
        mBinding.includeClient.txtVisitor.setText(onlineClientBean.caller);
        mBinding.includeClient.txtTrueCustomer.setText(onlineClientBean.tradeClient);
        mBinding.includeClient.txtOrderAmount.setText(onlineClientBean.middleRate);
        mBinding.includeClient.txtAllCustomer.setText(onlineClientBean.clientSum);
        mBinding.includeClient.txtReturnRate.setText(onlineClientBean.tradeRate);
    }

    @Override
    public void StatisticsOrderSuccess(StatisticsOrderBean businessOrderBean) {
        mBinding.includeOrder.txtPayOrder.setText(businessOrderBean.totalPayCount);
        // A null total pay amount is shown as "0"; the other order figures are set as received.
        mBinding.includeOrder.txtPayAmount.setText(businessOrderBean.totalPayMoney==null?"0":businessOrderBean.totalPayMoney);
        mBinding.includeOrder.txtYesterdayAmount.setText(businessOrderBean.yesterdayCount);
        mBinding.includeOrder.txtRefundAmount.setText(businessOrderBean.yesterdayRefundCount);
        mBinding.includeOrder.txtPayReta.setText(businessOrderBean.payConvertRate);
        mBinding.includeOrder.txtRefundRate.setText(businessOrderBean.refundConvertRate);
    }
}
