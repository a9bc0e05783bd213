/*
 * Manages goods in two modes: a two-tab pager of list fragments, or a single stock list, and a
 * click on ll_rv_type switches between them. The filters (category id, brand id, status, stock
 * number and search text) live in fields. Each filter change calls loadListData(true, true), which
 * reloads the visible list and flags the other tab. The view-model answers through the
 * GoodsManageView callbacks: brand and type results rebuild the popup data with an "all" entry at
 * the front, and the config result sets the switch. Every method after initBinding relies on
 * mBinding, which that method assigns.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.GoodsManageAdapter;
import com.telnotix.amdphone.adapter.GoodsManageWindowAdapter;
import com.telnotix.amdphone.adapter.GoodsStockAdapter;
import com.telnotix.amdphone.adapter.GoodsWindowTypeAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsBrandBean;
import com.telnotix.amdphone.bean.GoodsBrandItem;
import com.telnotix.amdphone.bean.GoodsSelectConfigBean;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.bean.GoodsStockBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.databinding.GoodsManageActivityBinding;
import com.telnotix.amdphone.databinding.GoodsManageTypeWindowBinding;
import com.telnotix.amdphone.databinding.GoodsStateWindowBinding;
import com.telnotix.amdphone.dialog.DialogAddShopType;
import com.telnotix.amdphone.fragment.ShopListFragment;
import com.telnotix.amdphone.interf.ICallBack;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.KeyboardUtil;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.indexablelistview.IndexableListAdapter;
import com.telnotix.amdphone.viewbase.GoodsManageView;
import com.telnotix.amdphone.viewmodel.GoodsManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements GoodsManageView to receive the view-model's results, and View.OnClickListener for the
 * two header tabs inside the brand/category popup (wired in initPopupWindow).
 */
public class GoodsManageActivity extends BaseActivity implements GoodsManageView, View.OnClickListener {

    /**
     * Assigned in initBinding; every other method in this class dereferences it.
     */
    public GoodsManageActivityBinding mBinding;
    private GoodsManageVM mGoodsManageVM;
    private GoodsManageAdapter mAdapter;
    private GoodsStockAdapter mStockAdapter;
    //品牌pop
    private GoodsManageTypeWindowBinding mWindowBinding;
    /**
     * The brand/category popup, built the first time initPopupWindow runs and reused on later
     * opens.
     */
    private PopupWindow mPayWindow;
    //状态pop
    private GoodsStateWindowBinding mWindowGoodStatusBinding;
    /**
     * The status popup, built once in initPopupGoodStatusWindow together with its click listener.
     */
    private PopupWindow mStatusWindow;

    /**
     * Category and brand filters passed to getStockInfo. An empty string means no filter, and each
     * popup click clears the other one, so after any popup selection at most one of them is
     * non-empty.
     */
    public String mCatId;
    public String mBrandId;
    /**
     * Status filter set by the status popup: -1 for all or finished, 1 for the selling entry, 2
     * for the taken-off entry.
     */
    public int goodStatus = -1;
    /**
     * Set to "0" only by the finished entry of the status popup, and reset to "" by the other
     * entries.
     */
    public String goodsStockNum = "";
    /**
     * Row of mAdapter whose goodsStatus is updated by downGoodsResult and upGoodsResult.
     */
    private int nowPosition;
    /**
     * Serves both as the second tab title and as the marker that makes
     * initGoodsManageFragmentAdapter create that tab's fragment with getInstance(true).
     */
    private final static String TAG_THIRD_CHOSE = "市场选货";

    /**
     * Next page numbers, starting at 1; page 1 replaces the adapter data and later pages append.
     * pageIndexStock goes back to 1 on a stock reload and advances after each non-empty stock
     * page.
     */
    private int pageIndexThrid = 1;
    private int pageIndex = 1;
    private int pageIndexStock = 1;
    /**
     * Null until getSelectConfigResult succeeds; the switch click sends nothing while it is null.
     */
    private GoodsSelectConfigBean mConfigBean;
    /**
     * Parallel lists: charactes.get(i) is the index letter heading the group
     * windowBrandData.get(i), and both get an entry inserted at 0 together, so they stay aligned.
     */
    public ArrayList<String> charactes;
    public List<ArrayList<GoodsBrandItem>> windowBrandData;
    /**
     * Category items for the popup grid, with a "全部" item at index 0 once loaded; an empty list is
     * used before the result arrives or after a failure.
     */
    private ArrayList<GoodsWindowTypeBean> windowTypeList;

    /**
     * Chooses which page counter getGoodsManageResult advances: pageIndexThrid when true,
     * pageIndex otherwise.
     */
    boolean isThird =true;
    //自营商品还是商品库存
    private boolean isVisibleGoodsOrStock;

    @Override
    public void initBinding() {
        // Inflates the layout through data binding and sets it as the content view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.goods_manage_activity);
    }

    @Override
    public void initData() {
        // The fragment adapter must exist before anything calls loadListData or the search case,
        // because both iterate over it.
        initGoodsManageFragmentAdapter();
        // Starts in pager mode with the stock list hidden. The toggle labels name the other mode
        // and are swapped on each toggle.
        mBinding.recyclerGoodsStock.setVisibility(View.GONE);
        mBinding.txtGoodsState1.setText("库存");
        mBinding.txtGoodsState2.setText("报表");

        // Routes the keyboard search action through the search button's click, so it follows the
        // same path as a tap in onViewClicked.
        mBinding.edtGoodsManageSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {              @Override              public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(GoodsManageActivity.this, v);
                    mBinding.btnShopperSearch.callOnClick();
                    ret = true;
                }
                // Returns true only for IME_ACTION_SEARCH, so other editor actions keep their
                // default handling.
                return ret;
            }
        });
        isVisibleGoodsOrStock = true;
        mBinding.titleLayout.title.setText("商品管理");
        // The view-model gets this activity as its view, so its replies arrive in the *Result
        // methods below.
        mGoodsManageVM = new GoodsManageVM(this);
        HashMap<String, String> map = new HashMap<>();
        // "CommodityStocks" selects the config whose boolean drives switchGoodsManage; the brand
        // and type requests fill the popup data.
        map.put("configCat", "CommodityStocks");
        mGoodsManageVM.getSelectConfig(map, getStoreId(), getToken());
        mGoodsManageVM.getBrandList(getStoreId(), getToken());
        mGoodsManageVM.getTypeList(getStoreId(), getToken());
    }

    //加载库存列表或当前商品页
    private void loadListData(boolean reload, boolean isChangedRequestParams){
        // Stock mode: a reload resets to page 1 so getStockInfoResult replaces the list; otherwise
        // the request continues from the current pageIndexStock. The search text is passed as
        // null, and only category and brand filter the stock list.
        if (!isVisibleGoodsOrStock) {
            if (reload) {
                pageIndexStock = 1;
            }
            mGoodsManageVM.getStockInfo(getStoreId(), getToken(), null, mCatId, mBrandId, pageIndexStock);
        } else {
            // Pager mode: only the current tab loads. Each other tab just receives the flag, e.g.
            // on tab 0 with a reload, tab 0 calls reflashData and tab 1 gets
            // setChangedRequestParams(true).
            int selected = mBinding.viewpager.getCurrentItem();
            if (reload) {
                ((ShopListFragment) fragmentAdapter.getItem(selected)).reflashData();
            } else {
                ((ShopListFragment) fragmentAdapter.getItem(selected)).loadData();
            }
            int length = fragmentAdapter.getCount();
            for (int i = 0; i < length; i++) {
                if (selected != i)
                    ((ShopListFragment) fragmentAdapter.getItem(i)).setChangedRequestParams(isChangedRequestParams);
            }
        }
    }

    //初始化库存列表
    private void initStockRecyclerView() {
        // The null guard makes the layout manager, adapter, load-more listener and divider setup
        // run only on the first switch to stock mode; later switches keep the existing rows and do
        // not reload.
        if (mStockAdapter == null) {
            mBinding.recyclerGoodsStock.setLayoutManager(new LinearLayoutManager(this));
            // Starts with no data; the first getStockInfoResult fills it through setNewData.
            mStockAdapter = new GoodsStockAdapter(this, null);
            mBinding.recyclerGoodsStock.setAdapter(mStockAdapter);
            mStockAdapter.setLoadMoreView(new CustomLoadMoreView());
            // Load-more asks for the next page without resetting the counter (reload false).
            mStockAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                   loadListData(false, false);
                }
            }, mBinding.recyclerGoodsStock);
            mBinding.recyclerGoodsStock.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // Shows the loading state before the first stock request; the result callback then
            // sets FINISH or EMPTY.
            mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            loadListData(false, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code that returns RESULT_OK, including AddGoodsActivity's request
        // code 1. It reloads the list and re-fetches the config, brands and types, whose results
        // rebuild the popup data.
        if (resultCode == RESULT_OK) {
            mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            loadListData(true, true);
            HashMap<String, String> map = new HashMap<>();
            map.put("configCat", "CommodityStocks");
            mGoodsManageVM.getSelectConfig(map, getStoreId(), getToken());
            mGoodsManageVM.getBrandList(getStoreId(), getToken());
            mGoodsManageVM.getTypeList(getStoreId(), getToken());
        }
    }

    @OnClick({R.id.btn_shopper_search, R.id.ll_rv_type, R.id.lly_goods_add, R.id.lly_goods_type,
            R.id.lly_goods_type_manage, R.id.lly_goods_status, R.id.switch_goods_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles between pager mode and stock mode by swapping visibilities and label texts.
            // The status filter is hidden in stock mode because the stock request does not use
            // goodStatus.
            case R.id.ll_rv_type:
                if(isVisibleGoodsOrStock){
                    isVisibleGoodsOrStock = false;
                    mBinding.llyGoodsStockTitle.setVisibility(View.VISIBLE);
                    mBinding.tablayout.setVisibility(View.GONE);
                    mBinding.lineLine.setVisibility(View.GONE);
                    mBinding.viewpager.setVisibility(View.GONE);
                    mBinding.recyclerGoodsStock.setVisibility(View.VISIBLE);
                    initStockRecyclerView();
                    mBinding.txtGoodsState1.setText("商品");
                    mBinding.txtGoodsState2.setText("列表");
                    mBinding.llyGoodsStatus.setVisibility(View.INVISIBLE);
                }else {
                    // Going back to the pager only restores visibility; the fragments are not
                    // reloaded here.
                    isVisibleGoodsOrStock = true;
                    mBinding.llyGoodsStockTitle.setVisibility(View.GONE);
                    mBinding.tablayout.setVisibility(View.VISIBLE);
                    mBinding.lineLine.setVisibility(View.VISIBLE);
                    mBinding.viewpager.setVisibility(View.VISIBLE);
                    mBinding.recyclerGoodsStock.setVisibility(View.GONE);
                    mBinding.txtGoodsState1.setText("库存");
                    mBinding.txtGoodsState2.setText("报表");
                    mBinding.llyGoodsStatus.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lly_goods_add:
                    // Option 1 launches AddGoodsThirdActivity. Option 2 opens AddGoodsActivity for
                    // result with code 1, so that onActivityResult refreshes afterwards. The
                    // dialog is dismissed for any value, including values with no matching case.
                    final DialogAddShopType dialogAddShopType = new DialogAddShopType(GoodsManageActivity.this);
                    dialogAddShopType.setIcallBack(new ICallBack<Integer>() {
                        @Override
                        public void callback(Integer integer) {
                            switch (integer){
                                case 1:
                                    AddGoodsThirdActivity.launch(GoodsManageActivity.this);
                                    break;
                                case 2:
                                    Intent intent = new Intent(GoodsManageActivity.this, AddGoodsActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Passes the copies made in buildTempBrand, which hold no
                                    // "A"/"全部" entry; they stay null until a non-empty brand
                                    // result has arrived.
                                    bundle.putSerializable("charactes",charactesO);
                                    bundle.putSerializable("windowBrandData", (Serializable) windowBrandDataO);
                                    intent.putExtra("bundle", bundle);
                                    startActivityForResult(intent, 1);
                                    break;
                            }
                            dialogAddShopType.dismiss();
                        }
                    });
                    dialogAddShopType.show();
                break;
            case R.id.lly_goods_status:
                initPopupGoodStatusWindow(view);
                break;
            case R.id.lly_goods_type:
                initPopupWindow(view);
                break;
            case R.id.lly_goods_type_manage:
                startActivity(GoodsTypeManageActivity.class, false);
                break;
            // Copies the search text into each fragment where it differs, then reloads the visible
            // list and flags the other tab.
            case R.id.btn_shopper_search:
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                int length = fragmentAdapter.getCount();
                for (int i = 0; i < length; i++) {
                    ShopListFragment frag = (ShopListFragment) fragmentAdapter.getItem(i);
                    String inputText = mBinding.edtGoodsManageSearch.getText().toString();
                    if (!frag.getText().equals(inputText))
                        frag.setText(inputText);
                }
                loadListData(true, true);
                break;
            case R.id.switch_goods_manage:
                // Sends the switch's new checked state as "1" or "0" along with the config id. The
                // progress dialog stays up until updateSelectConfigResult, which flips the switch
                // back when the result type is 2.
                if (mConfigBean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", mConfigBean.id);
                    if (mBinding.switchGoodsManage.isChecked()) {
                        map.put("valueForBoolean", "1");
                    } else {
                        map.put("valueForBoolean", "0");
                    }
                    showProgress(null);
                    mGoodsManageVM.updateSelectConfig(map, mConfigBean.updateName, getStoreId(), getSupplierId(), getToken());
                }
                break;
        }
    }

    //初始化状态pop
    private void initPopupGoodStatusWindow(View view) {
        // Inflates the status popup and wires its listener only once; later calls just show it
        // again.
        if (mStatusWindow == null) {
            mWindowGoodStatusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.goods_state_window, null, false);
            mStatusWindow = PopupUtils.superPopup(this, mWindowGoodStatusBinding.getRoot(),
                    PopupUtils.POPUP_NOANIM, true, false);
            mStatusWindow.setWidth(DisplayUtils.dip2px(100));
            mStatusWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            View.OnClickListener popupClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Finished is expressed as goodStatus -1 with goodsStockNum "0", not as a
                        // status code; every other entry clears goodsStockNum.
                        case R.id.txt_all:
                            goodStatus = -1;
                            goodsStockNum = "";
                            break;
                        case R.id.txt_selling:
                            goodStatus = 1;
                            goodsStockNum = "";
                            break;
                        case R.id.txt_takeoff:
                            goodStatus = 2;
                            goodsStockNum = "";
                            break;
                        case R.id.txt_finished:
                            goodStatus = -1;
                            goodsStockNum = "0";
                            break;
                    }
                    // Copies the clicked entry's text into the status header, then closes the
                    // popup and reloads with the new filter.
                    mBinding.llyGoodsStatusTxt.setText(((TextView) view).getText().toString());
                    mStatusWindow.dismiss();
                    loadListData(true, true);
                }
            };

            mWindowGoodStatusBinding.txtAll.setOnClickListener(popupClick);
            mWindowGoodStatusBinding.txtTakeoff.setOnClickListener(popupClick);
            mWindowGoodStatusBinding.txtFinished.setOnClickListener(popupClick);
            mWindowGoodStatusBinding.txtSelling.setOnClickListener(popupClick);

        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mStatusWindow.showAsDropDown(view);
        // Dims the activity while the popup is open.
        PopupUtils.activityAlpha(this, true);
    }

    //初始化品牌popwindow
    private void initPopupWindow(View view) {
        // The binding and the window are each created once; the window spans the full width and
        // half the screen height.
        if (mWindowBinding == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.goods_manage_type_window, null, false);
        }
        if (mPayWindow == null) {
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(),
                    PopupUtils.POPUP_NOANIM, true, false);
            mPayWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPayWindow.setHeight(DisplayUtils.getScreenHeight() / 2);
        }

        //品牌adapter
        final GoodsManageWindowAdapter windowAdapter = new GoodsManageWindowAdapter();
        windowAdapter.setData(GoodsManageActivity.this, charactes, windowBrandData);
        mWindowBinding.recyclerGoodsBrand.setIndexableAdapter(windowAdapter);
        windowAdapter.setOnItemClickListener(new GoodsManageWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemChildClick(IndexableListAdapter adapter, View view, int groupPosition, int position) {
                // Picking a brand clears the category filter and category selections, so only one
                // filter kind is active at a time.
                mCatId = "";
                if (windowTypeList != null) {
                    reSetWindowTypeData();
                }
                ArrayList<GoodsBrandItem> groupList = windowBrandData.get(groupPosition);
                GoodsBrandItem item = groupList.get(position);
                // Clicking the selected brand deselects it and clears mBrandId. Otherwise all
                // brands are cleared and this one is selected, giving single selection. Picking
                // "全部" sets mBrandId to its id "", the same as no filter.
                if (item.isSelect) {
                    item.isSelect = false;
                    adapter.notifyDataSetChanged();
                    mBrandId = "";
                } else {
                    reSetWindowBrandData();
                    item.isSelect = true;
                    mBrandId = item.id;
                }
                // Closes the popup, shows loading and reloads with the new filter.
                mPayWindow.dismiss();
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                loadListData(true,true);
            }
        });

        //子类别
        mWindowBinding.recyclerGoodsType.setLayoutManager(new GridLayoutManager(this, 3));
        final GoodsWindowTypeAdapter typeAdapter = new GoodsWindowTypeAdapter(this, windowTypeList);
        mWindowBinding.recyclerGoodsType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirror of the brand click: the brand filter is cleared, and the category works
                // as a single-selection toggle whose "全部" item yields mCatId "".
                mBrandId = "";
                if (windowBrandData != null) {
                    reSetWindowBrandData();
                }
                GoodsWindowTypeBean nowBean = (GoodsWindowTypeBean) adapter.getData().get(position);
                if (nowBean.isSelect) {
                    nowBean.isSelect = false;
                    adapter.notifyDataSetChanged();
                    mCatId = "";
                } else {
                    reSetWindowTypeData();
                    nowBean.isSelect = true;
                    mCatId = nowBean.id;
                }
                mPayWindow.dismiss();
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
                loadListData(true,true);
            }
        });
        // The two header tabs switch the popup body in onClick below.
        mWindowBinding.txtGoodsType.setOnClickListener(this);
        mWindowBinding.txtGoodsBrand.setOnClickListener(this);
        mPayWindow.showAsDropDown(view);
        PopupUtils.activityAlpha(this, true);

    }

    /**
     * Clears isSelect on every brand in every letter group; it needs windowBrandData to be
     * non-null.
     */
    public void reSetWindowBrandData() {
        for (int i = 0; i < windowBrandData.size(); i++) {
            ArrayList<GoodsBrandItem> list = windowBrandData.get(i);
            for (int j = 0; j < list.size(); j++) {
                GoodsBrandItem item = list.get(j);
                item.isSelect = false;
            }
        }
    }

    /**
     * Clears isSelect on every category item; it needs windowTypeList to be non-null.
     */
    public void reSetWindowTypeData() {
        for (int i = 0; i < windowTypeList.size(); i++) {
            GoodsWindowTypeBean item = windowTypeList.get(i);
            item.isSelect = false;
        }
    }

    FragmentAdapter fragmentAdapter;
    /**
     * The order fixes the pager positions: 0 is the self-run list and 1 is the third-party tab.
     */
    String tabItem[] = {"自营商品", TAG_THIRD_CHOSE};

    private void initGoodsManageFragmentAdapter() {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        int length = tabItem.length;
        for (int i = 0; i < length; i++) {
            // Only the entry equal to TAG_THIRD_CHOSE, at index 1, gets getInstance(true).
            ShopListFragment fragment = ShopListFragment.
                    getInstance(tabItem[i].equals(TAG_THIRD_CHOSE));
            // The array is sized on the first iteration to the number of tabs.
            if (fragmentAdapter.list == null) {
                fragmentAdapter.list = new Fragment[length];
            }
            fragmentAdapter.list[i] = fragment;
        }
        mBinding.viewpager.setAdapter(fragmentAdapter);
        mBinding.viewpager.setCurrentItem(0);
        // With two pages and an offscreen limit of 2, both tab fragments stay attached while the
        // pager is shown.
        mBinding.viewpager.setOffscreenPageLimit(2);
        mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Serves fragments from a fixed array so that the activity can cast any position to
     * ShopListFragment and call it directly.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public Fragment[] list = null;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public Fragment getItem(int position) {
            return list[position];
        }

        /**
         * FragmentPagerAdapter can reuse a fragment already held by the FragmentManager instead of
         * calling getItem. Storing the returned instance keeps getItem pointing at the fragment
         * actually shown, so searches and reloads reach it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list[position] = fragment;
            return fragment;
        }

        /**
         * Tab titles come straight from tabItem, so the TabLayout shows the same strings.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabItem[position];
        }
    }

    @Override
    public void getGoodsManageResult(int resultType, ArrayList<GoodsSelectorItem> data, boolean hasNext) {
        if (resultType == 1) {
            if (data == null || data.size() == 0) {
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            } else {
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                if (isThird) {
                    if (pageIndexThrid==1){
                        mAdapter.setNewData(data);
                    }else {
                        mAdapter.addData(data);
                    }
                    pageIndexThrid++;
                } else {
                    if (pageIndex==1){
                        mAdapter.setNewData(data);
                    }else {
                        mAdapter.addData(data);
                    }
                    pageIndex++;
                }
            }
            if (!hasNext) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void loadMoreGoodsManageResult(int resultType, ArrayList<GoodsSelectorItem> data) {
        if (resultType == 1) {
            if (data != null && data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void downGoodsResult(int resultType) {
        dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(GoodsManageActivity.this, "下架成功");
            mAdapter.getData().get(nowPosition).goodsStatus = 2;
            mAdapter.notifyItemChanged(nowPosition);
        }
    }

    @Override
    public void upGoodsResult(int resultType) {
        dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(GoodsManageActivity.this, "上架成功");
            GoodsSelectorItem item = mAdapter.getData().get(nowPosition);
            item.goodsStatus = 1;
            mAdapter.notifyItemChanged(nowPosition);

        }
    }

    @Override
    public void getSelectConfigResult(int resultType, GoodsSelectConfigBean bean) {
        if (resultType == 1) {
            mConfigBean = bean;
            if ("0".equals(bean.valueForBoolean)) {
                mBinding.switchGoodsManage.setChecked(false);
            } else {
                mBinding.switchGoodsManage.setChecked(true);
            }
        }
    }

    @Override
    public void updateSelectConfigResult(int resultType) {
        dismissDialog();
        if (resultType == 2) {
            mBinding.switchGoodsManage.setChecked(!mBinding.switchGoodsManage.isChecked());
        }
    }

    /**
     * Copies of the brand lists taken before the "all" entry is inserted; AddGoodsActivity
     * receives these.
     */
    public ArrayList<String> charactesO;
    public List<ArrayList<GoodsBrandItem>> windowBrandDataO;

    /**
     * Deep-copies the brand data through a Gson round trip, so the copies share no objects with
     * the popup lists. A raw ArrayList is enough for the letters, since JSON strings are read back
     * as String. The TypeToken is needed so that the nested groups come back as GoodsBrandItem and
     * not as maps.
     */
    private void buildTempBrand(){
        Gson gson = new Gson();
        String charactesJson = gson.toJson(charactes);
        String brandDataJson = gson.toJson(windowBrandData);
        charactesO = gson.fromJson(charactesJson,ArrayList.class);
        Type Gtype = new TypeToken<List<ArrayList<GoodsBrandItem>>>() {
        }.getType();
        windowBrandDataO = gson.fromJson(brandDataJson, Gtype);
    }

    @Override
    public void getBrandInfoResult(int resultType, ArrayList<GoodsBrandBean> data) {
        charactes = new ArrayList<>();
        windowBrandData = new ArrayList<>();
        if (resultType == 1 && data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GoodsBrandBean bean = data.get(i);
                charactes.add(bean.firstLetter);
                windowBrandData.add(bean.resGoodsBrands);
            }
            buildTempBrand();
            charactes.add(0, "A");
            ArrayList<GoodsBrandItem> allList = new ArrayList<>();
            GoodsBrandItem item = new GoodsBrandItem();
            item.nameCn = "全部";
            item.id = "";
            allList.add(item);
            windowBrandData.add(0,allList);

        }
    }

    @Override
    public void getTypeInfoResult(int resultType, ArrayList<GoodsWindowTypeBean> data) {
        windowTypeList = new ArrayList<>();
        if (resultType == 1 && data != null && data.size() > 0) {
            windowTypeList = data;
            GoodsWindowTypeBean allItem = new GoodsWindowTypeBean();
            allItem.catName = "全部";
            allItem.id = "";
            windowTypeList.add(0, allItem);

        }
    }

    @Override
    public void getStockInfoResult(int resultType, ArrayList<GoodsStockBean> data) {
        if (resultType == 1) {
            if (data == null || data.size() == 0) {
                if (pageIndexStock == 1) {
                    mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                }
                mStockAdapter.loadMoreEnd();
            } else {
                mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                if (pageIndexStock == 1) {
                    mStockAdapter.setNewData(data);
                } else {
                    mStockAdapter.addData(data);
                }
                pageIndexStock++;
                // The first stock page replaces the list and later pages are appended. With fewer
                // than 10 rows the end footer is shown; otherwise load-more stays available.
                if (data.size()<10){
                    mStockAdapter.loadMoreEnd();
                }else {
                    mStockAdapter.loadMoreComplete();
                }
            }

        } else {
            mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }

    }

    @Override
    public void loadMoreStockInfoResult(int resultType, ArrayList<GoodsStockBean> data) {
        if (resultType == 1) {
            if (data == null || data.size() == 0) {
                mStockAdapter.loadMoreEnd();
            } else {
                mStockAdapter.addData(data);
            }

        } else {
            mStockAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_goods_type:
                mWindowBinding.recyclerGoodsBrand.setVisibility(View.GONE);
                mWindowBinding.recyclerGoodsType.setVisibility(View.VISIBLE);
                mWindowBinding.txtGoodsType.setBackgroundColor(getResources().getColor(R.color.cff));
                mWindowBinding.txtGoodsBrand.setBackgroundColor(getResources().getColor(R.color.cf2));
                break;
            case R.id.txt_goods_brand:
                mWindowBinding.recyclerGoodsBrand.setVisibility(View.VISIBLE);
                mWindowBinding.recyclerGoodsType.setVisibility(View.GONE);
                mWindowBinding.txtGoodsType.setBackgroundColor(getResources().getColor(R.color.cf2));
                mWindowBinding.txtGoodsBrand.setBackgroundColor(getResources().getColor(R.color.cff));
                break;
        }
    }
}
