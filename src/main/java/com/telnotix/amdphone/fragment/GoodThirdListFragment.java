/*
 * Shows a paged list of ThirdGoodsInfo rows for one category, ordered by a sort type picked in a
 * radio-button header, with search, pull-to-refresh and load-more. Tapping a row or its add icon
 * opens AddGoodsThirdDetailActivity for that item. Each fetch goes through onReGetData, which
 * shows a progress dialog and sends searchType, text, catId and pageIndex to the VM. getDataResult
 * dismisses the dialog, then replaces rows on page 1 and appends them otherwise. Changing the sort
 * or the search text restarts from page 1.
 */
package com.telnotix.amdphone.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddGoodsThirdDetailActivity;
import com.telnotix.amdphone.adapter.goods.GoodsAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseLazyFragment;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.interf.ISearch;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.viewbase.goods.GoodsThirdView;
import com.telnotix.amdphone.viewmodel.goods.GoodsThirdListVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodThirdListFragment extends BaseLazyFragment implements ISearch, GoodsThirdView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    GoodsAdapter adapter;
    private GoodsThirdListVM vm;

    int pageIndex = 1;
    /**
     * Category id read from the getInstance arguments in bindChildView and sent with every
     * request.
     */
    int catId = 0;
    /**
     * Sort type sent to the VM: "distance", "hot", "sell", or an empty string when the header
     * reports no checked button.
     */
    String searchType = "hot";
    /**
     * Search text of the last request; setUserVisibleHint refetches when text no longer matches
     * it.
     */
    String textOld = "";
    String text = "";
    int selectPos = -1;

    /**
     * Stores the text only; the fetch follows when the fragment becomes visible.
     */
    public void setText(String text) {
        this.text = text;
    }

    public static GoodThirdListFragment getInstance(int catId) {
        GoodThirdListFragment fragment = new GoodThirdListFragment();
        Bundle b = new Bundle();
        b.putInt("I_K_1", catId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void loadData() {
        onReGetData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.refresh_rv;
    }

    @Override
    protected void bindChildView() {
        vm = new GoodsThirdListVM(this, getActivity());

        catId = getArguments().getInt("I_K_1");

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 显示下拉刷新进度Bar
                swipeContainer.setRefreshing(true);
                // call refresh method.

                reflashData();

            }
        });

        List<ThirdGoodsInfo> list = new ArrayList<>();

        adapter = new GoodsAdapter(list);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayout);
        // The header holds the sort buttons; BaseQuickAdapter reports item positions after the
        // header, so the click handlers index getData() directly.
        adapter.setHeaderView(getHeader());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ThirdGoodsInfo item = (ThirdGoodsInfo) adapter.getData().get(position);
                AddGoodsThirdDetailActivity.launch(getActivity(), item);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
                final ThirdGoodsInfo bean = (ThirdGoodsInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_add:
                        AddGoodsThirdDetailActivity.launch(getActivity(),bean);
                        break;

                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing before the fetch makes getDataResult append the next page.
                pageIndex++;
                onReGetData();
            }
        }, rv);
    }

    /**
     * Casts the view with the given id inside v to RadioButton, so the id must name a RadioButton
     * in the header.
     */
    private boolean getRadioButtonChecked(View v, int id) {
        return ((RadioButton) v.findViewById(id)).isChecked();
    }

    private View getHeader() {
        // The root of the inflated header is cast to RadioGroup below, so the root of this layout
        // must be one.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_other_market_good_header, null);

        if (v != null) {
            RadioGroup group = (RadioGroup) v;

            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                    // Stays empty when the button for checkedId is not checked or the id matches
                    // none of the three, e.g. -1 after the group is cleared.
                    String currentType = "";
                    switch (checkedId) {
                        case R.id.loc:
                            if (getRadioButtonChecked(v, R.id.loc)) {
                                currentType = "distance";
                            }
                            break;
                        case R.id.hot:
                            if (getRadioButtonChecked(v, R.id.hot)) {
                                currentType = "hot";
                            }
                            break;
                        case R.id.sell:
                            if (getRadioButtonChecked(v, R.id.sell)) {
                                currentType = "sell";
                            }
                            break;
                    }
                    // Only a real change refetches: switching from "hot" to "sell" stores "sell"
                    // and reloads from page 1, while reporting "hot" again does nothing.
                    if (!currentType.equals(GoodThirdListFragment.this.searchType)) {
                        GoodThirdListFragment.this.searchType = currentType;
                        reflashData();
                    }
                }
            });
        }
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches only when shown with text that changed since the last request.
        if (isVisibleToUser && !textOld.equals(text)) {
            onReGetData();
        }
        LogUtils.defaultLog("setUserVisibleHint isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    public void onSearch(String text) {
        this.text = text;
        reflashData();
    }

    public void reflashData() {
        pageIndex = 1;
        onReGetData();
    }

    private void onReGetData() {

        BaseActivity aty = ((BaseActivity) getActivity());

        String token = aty.getToken();

        // The progress dialog is dismissed in getDataResult.
        aty.showProgress(null);
        // pageIndex asks for that page, and decides in getDataResult whether rows replace or
        // append.
        vm.getThirdGoodsList(searchType, text, catId, pageIndex, token);

        // Remembered so setUserVisibleHint can tell whether the text changed since this request.
        textOld = text;
    }

    @Override
    public void getDataResult(int resultType, List<ThirdGoodsInfo> data, boolean hasNext) {
        BaseActivity aty = ((BaseActivity) getActivity());
        aty.dismissDialog();
        swipeContainer.setRefreshing(false);
        if (data != null) {
            if (pageIndex == 1) {
                // An empty first page clears existing rows, and is skipped when the list is
                // already empty.
                if (data.size() == 0) {
                    if (adapter.getData().size() > 0) {
                        adapter.setNewData(data);
                    }
                } else {
                    adapter.setNewData(data);
                }
            } else {
                adapter.addData(data);
            }
            // hasNext decides whether load-more may fire again or shows that the list has ended.
            if (hasNext) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

}
