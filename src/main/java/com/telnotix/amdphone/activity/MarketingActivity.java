/*
 * Shows two grids for one customer, identified by the "uid" extra: sendable material items and
 * marketing activities that send coupons. initData builds both adapters first, then creates the
 * view model and fires both list requests while the page shows its loading state. The view model
 * reports back through the MarketingView callbacks. The two list callbacks share
 * isGetContentFinish and mResultCount to decide when loading ends. Tapping a send button in either
 * grid opens a progress dialog, and the matching send-result callback dismisses it.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.MarketingActionAdapter;
import com.telnotix.amdphone.adapter.MarketingAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.MarketingActionItem;
import com.telnotix.amdphone.bean.MarketingItem;
import com.telnotix.amdphone.databinding.MarketingActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.MarketingView;
import com.telnotix.amdphone.viewmodel.MarketingVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

//精准营销页面

public class MarketingActivity extends BaseActivity implements MarketingView{

    private MarketingActivityBinding mBinding;

    private MarketingAdapter mMarketingAdapter;//素材列表
    private int mMarketingPosition;

    private MarketingActionAdapter mMarketingActionAdapter;//营销活动列表
    private int mMarketingActionPosition;

    private MarketingVM mMarketingVM;
    private String mUID;

    /**
     * Set by whichever list request succeeds first. Together with mResultCount it ends the loading
     * state at the first success, or once both requests have failed.
     */
    private boolean isGetContentFinish = false;
    private int mResultCount = 0;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.marketing_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("精准营销");
        mUID = getIntent().getStringExtra("uid");
        initActionRecyclerView();
        initRecyclerView();

        // The adapters must already exist before the requests go out, because the result callbacks
        // call setNewData on them.
        mMarketingVM = new MarketingVM(this);
        mBinding.lrlMarketingLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mMarketingVM.getMaterialList(getToken());
        mMarketingVM.getMaterialActionList(getToken());
    }

    private void initActionRecyclerView(){
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        mBinding.recyclerMarketingActivity.setLayoutManager(glm);

        mMarketingActionAdapter = new MarketingActionAdapter(this, null);
        mMarketingActionAdapter.bindToRecyclerView(mBinding.recyclerMarketingActivity);
        //点击以后发送优惠券
        mMarketingActionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketingActionItem item = (MarketingActionItem) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_marketing_action_send:
                        showProgress(null);
                        // The coupon request carries the activity id plus the store, supplier and
                        // customer ids. sendCouponResult closes the progress dialog opened just
                        // above.
                        mMarketingVM.sendCoupon(item.id, getStoreId(), getSupplierId(), mUID, getToken());
                        break;
                }
            }
        });
    }

    private void initRecyclerView(){
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        mBinding.recyclerMarketing.setLayoutManager(glm);

        mMarketingAdapter = new MarketingAdapter(this, null);
        mMarketingAdapter.bindToRecyclerView(mBinding.recyclerMarketing);
        //点击以后发送素材
        mMarketingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_marketing_send:
                        mMarketingPosition = position;
                        showProgress("发送中");
                        MarketingItem item = (MarketingItem) adapter.getData().get(position);
                        // Sends the tapped material by its media id to customer mUID.
                        // sendMsgResult closes the "sending" dialog.
                        mMarketingVM.sendMessage(getSupplierId(), mUID, item.media_id, getToken(), 1);
                        break;
                }
            }
        });
    }

    @Override
    public void getMaterialListResult(int resultType, ArrayList<MarketingItem> list) {
        if(resultType == 1){
            mMarketingAdapter.setNewData(list);
            isGetContentFinish = true;
        }else{
            // A failed material request hides the whole material section instead of showing an
            // empty grid.
            mBinding.llyMaterial.setVisibility(View.GONE);
        }
        // The OR short-circuits, so once a list has succeeded the counter is not incremented.
        // Example: material fails (count 1), then actions fail (count 2), and loading ends with
        // both sections hidden. If material fails and actions succeed, the flag ends loading
        // instead.
        if(isGetContentFinish || ++mResultCount == 2){
            mBinding.lrlMarketingLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        }
    }

    @Override
    public void getMaterialActionListResult(int resultType, ArrayList<MarketingActionItem> list) {
        if(resultType == 1){
            // The activity section is shown explicitly on success and hidden on failure, so it
            // only appears when data arrived.
            mBinding.llyMarketingActivity.setVisibility(View.VISIBLE);
            mMarketingActionAdapter.setNewData(list);
            isGetContentFinish = true;
        }else{
            mBinding.llyMarketingActivity.setVisibility(View.GONE);
        }
        if(isGetContentFinish || ++mResultCount == 2){
            mBinding.lrlMarketingLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        }
    }

    @Override
    public void sendMsgResult(int resultType, int sendType) {
        dismissDialog();
        if(1 == resultType){
            // A failed send only closes the dialog; no message is shown.
            CommonUtils.showToast(this, "发送成功");
        }
    }

    @Override
    public void sendCouponResult(int resultType) {
        dismissDialog();
        if(1 == resultType){
            CommonUtils.showToast(this, "发送成功");
        }
    }

}
