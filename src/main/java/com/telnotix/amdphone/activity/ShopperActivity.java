/*
 * Lists a store's shoppers with paging and keyword search, and opens a bottom action sheet for a
 * tapped shopper. initData reads the store id and token, creates ShopperVM with this activity as
 * its ShopperView, shows the loading state and requests the first page. The view model answers
 * through shopperRefresh, shopperLoadMore or shopperSearch, which fill the adapter and end the
 * loading state. Tapping a row stores its index in mPosition and shows the sheet; the sheet's
 * buttons read the shopper at that index from the adapter to pass its id to the next screen.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.ShopperAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.ShopperItem;
import com.telnotix.amdphone.databinding.ShopperActivityBinding;
import com.telnotix.amdphone.databinding.ShopperBottomWindowViewBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.RecycleViewDivider;
import com.telnotix.amdphone.viewbase.ShopperView;
import com.telnotix.amdphone.viewmodel.ShopperVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 顾客管理
 */

public class ShopperActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ShopperView,View.OnClickListener{

    private ShopperActivityBinding mBinding;

    private ShopperVM mShopperVM;
    private ShopperAdapter mShopperAdapter;
    private String mStoreId;
    private String mToken;
    private ShopperBottomWindowViewBinding mWindowBinding;
    private PopupWindow mBottomWindow;
    /**
     * Index of the last tapped row; set in initPopupWindow and read in onClick to choose which
     * shopper's id goes into the started screen.
     */
    private int mPosition;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.shopper_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("顾客管理");
        mStoreId = getStoreId();
        mToken=getToken();
        mShopperVM=new ShopperVM(this);
        // The adapter has to exist before refreshShopper is called, because the view model's
        // callbacks write straight into mShopperAdapter.
        initRecyclerView();
        mBinding.loadShopperView.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mShopperVM.refreshShopper(mStoreId,getToken());
    }

    @OnClick({R.id.btn_shopper_search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_shopper_search:
                mBinding.loadShopperView.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                // An empty search box falls back to a full refresh, so clearing the text and
                // tapping search brings back the unfiltered paged list; otherwise the entered text
                // is sent to searchShopper and the result arrives in shopperSearch.
                if(CommonUtils.isStrEmpty(mBinding.edtShopper.getText().toString())){
                    mShopperVM.refreshShopper(mStoreId,mToken);
                }else{
                    mShopperVM.searchShopper(mStoreId,mToken,mBinding.edtShopper.getText().toString());
                }
                break;
        }
    }

    private void initRecyclerView(){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mBinding.recyclerShopper.setLayoutManager(llm);

        // The adapter starts with no data; rows first arrive through setNewData in shopperRefresh
        // or shopperSearch, and until then the empty view set below is shown.
        mShopperAdapter=new ShopperAdapter(this,null);
        mShopperAdapter.bindToRecyclerView(mBinding.recyclerShopper);
        mShopperAdapter.setEmptyView(R.layout.empty_view);
        mBinding.recyclerShopper.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 1, getResources().getColor(R.color.cebe)));
        //自定义加载更多布局
        mShopperAdapter.setLoadMoreView(new CustomLoadMoreView());
        //第一次打开所有item动画
        mShopperAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //监听上拉刷新
        mShopperAdapter.setOnLoadMoreListener(this,mBinding.recyclerShopper);

        //点击事件
        mShopperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initPopupWindow(position);
            }
        });

    }

    private void initPopupWindow(int position) {
        mPosition=position;
        // The sheet and its binding are built only on the first tap and reused afterwards, so the
        // button listeners are attached once and later taps only update mPosition and show it
        // again.
        if (mBottomWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.shopper_bottom_window_view, null, false);
            mBottomWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mBottomWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mBottomWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            mWindowBinding.btnShopperDetail.setOnClickListener(this);
            mWindowBinding.btnShopperLabel.setOnClickListener(this);
            mWindowBinding.btnShopperMarketing.setOnClickListener(this);
            mWindowBinding.btnShopperRecharge.setOnClickListener(this);
            mWindowBinding.btnShopperVip.setOnClickListener(this);
        }

        mBottomWindow.showAtLocation(mBinding.llyShopperMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this,true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page state is kept by ShopperVM; the next page comes back through shopperLoadMore.
        mShopperVM.loadMoreShopper(mStoreId,getToken());
    }

    @Override
    public void shopperRefresh(ArrayList<ShopperItem> shopperItems) {
        mBinding.loadShopperView.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        mShopperAdapter.setNewData(shopperItems);
    }

    @Override
    public void shopperLoadMore(ArrayList<ShopperItem> shopperItems) {
        // A null or empty page calls loadMoreEnd so the adapter stops asking for more; a non-empty
        // page is appended and loadMoreComplete lets the adapter request the next one when the
        // list end is reached again.
        if(shopperItems==null || shopperItems.size() == 0){
            mShopperAdapter.loadMoreEnd();
        }else {
            mShopperAdapter.addData(shopperItems);
            mShopperAdapter.loadMoreComplete();
        }
    }

    @Override
    public void shopperSearch(ArrayList<ShopperItem> shopperItems) {
        mBinding.loadShopperView.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        mShopperAdapter.setNewData(shopperItems);
        // Search results replace the list and load-more is ended at once, so scrolling to the
        // bottom does not append unfiltered pages to the filtered result.
        mShopperAdapter.loadMoreEnd();
    }


    @Override
    public void onClick(View view) {
        // The detail, label and marketing buttons each start their screen with the tapped
        // shopper's id under the "uid" extra and then dismiss the sheet.
        Intent intent=new Intent();
        switch(view.getId()){
            case R.id.btn_shopper_detail:
                intent.setClass(this,DetailActivity.class);
                intent.putExtra("uid",mShopperAdapter.getData().get(mPosition).id);
                startActivity(intent);
                if(mBottomWindow!=null){
                    mBottomWindow.dismiss();
                }
                break;
            case R.id.btn_shopper_label:
                intent.setClass(this,LabelActivity.class);
                intent.putExtra("uid",mShopperAdapter.getData().get(mPosition).id);
                startActivity(intent);
                if(mBottomWindow!=null){
                    mBottomWindow.dismiss();
                }
                break;
            case R.id.btn_shopper_marketing:
                intent.setClass(this,MarketingActivity.class);
                intent.putExtra("uid",mShopperAdapter.getData().get(mPosition).id);
                startActivity(intent);
                if(mBottomWindow!=null){
                    mBottomWindow.dismiss();
                }
                break;
        }
    }
}
