/*
 * Shows a paged list of goods fetched through GoodsSelectorVM, lets the user toggle rows on and
 * off, and hands the chosen goods back to the calling screen. initData builds the list, starts an
 * empty selection, shows the loading state and requests the first page. The view model answers
 * through the GoodsSelectorView callbacks: the first page replaces the adapter data, and later
 * pages are appended when the list is scrolled to its end. Save returns the selection under the
 * extra "list" with RESULT_OK, while cancel closes the screen without setting a result.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.GoodsSelectorAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddCouponRefGoodsItem;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.databinding.GoodsSelectorActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout.DataStatus;
import com.telnotix.amdphone.viewbase.GoodsSelectorView;
import com.telnotix.amdphone.viewmodel.GoodsSelectorVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class GoodsSelectorActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, GoodsSelectorView {

    //add_coupon商品列表
    private ArrayList<AddCouponRefGoodsItem> mGoodsList;

    private GoodsSelectorVM mGoodsSelectorVM;
    private GoodsSelectorActivityBinding mBinding;
    private GoodsSelectorAdapter mAdapter;

    @Override
    public void initBinding() {
        // initData and both result callbacks reach every view through mBinding, so it must be set
        // before they run.
        mBinding = DataBindingUtil.setContentView(this, R.layout.goods_selector_activity);
    }

    @OnClick({R.id.txt_goods_cancel, R.id.txt_goods_save, 2131296450})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_goods_cancel:
                finish();
                break;
            case R.id.txt_goods_save:
                Intent intent = new Intent();
                // The caller reads the selection back under the key "list".
                intent.putExtra("list", mGoodsList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        initRecyclerView();
        // A new list is made on each initData, so the selection always starts empty.
        mGoodsList = new ArrayList<>();

        mGoodsSelectorVM = new GoodsSelectorVM(this);
        // The loading state stays until getGoodsInfoResult sets it to FINISH or EMPTY.
        mBinding.loadGoods.setDataStatus(DataStatus.LOADING);
        mGoodsSelectorVM.getGoodsInfo(getStoreId(), getSupplierId(), getToken());

    }

    private void initRecyclerView() {

        mBinding.recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through setNewData.
        mAdapter = new GoodsSelectorAdapter(this, null);
        mBinding.recyclerGoods.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling this recycler to its end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerGoods);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_goods_adapter_selector:
                        // The row's isSelector flag and mGoodsList are kept in step. Selecting
                        // adds a new item wrapping the row id, and deselecting removes an item
                        // built from the same id, so removal depends on AddCouponRefGoodsItem's
                        // equals.
                        GoodsSelectorItem bean = (GoodsSelectorItem) adapter.getData().get(position);
                        AddCouponRefGoodsItem goodsItem = new AddCouponRefGoodsItem(bean.id);
                        if (bean.isSelector) {
                            bean.isSelector = false;
                            mGoodsList.remove(goodsItem);
                        } else {
                            bean.isSelector = true;
                            mGoodsList.add(goodsItem);
                        }

                        // Redraws every row so the toggled row shows its new selection state.
                        adapter.notifyDataSetChanged();

                        break;
                }
            }
        });

    }

    //该方法是当RecyclerView滑动到底部上拉加载更多数据
    @Override
    public void onLoadMoreRequested() {
        // The next page comes back through loadMoreGoodsInfoResult.
        mGoodsSelectorVM.loadMoreGoodsInfo(getStoreId(), getSupplierId(), getToken());
    }

    //添加商品列表页获取商品数据回调
    @Override
    public void getGoodsInfoResult(int resultType, ArrayList<GoodsSelectorItem> list, boolean isNext) {
        // Only resultType 1 counts as success; any other value, such as 0, shows the empty state.
        if (1 == resultType) {
            mBinding.loadGoods.setDataStatus(DataStatus.FINISH);
            // The data is replaced, not appended. With isNext false, loadMoreEnd stops further
            // paging; with true, loadMoreComplete lets the next scroll to the end ask again.
            mAdapter.setNewData(list);

            if (!isNext) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mBinding.loadGoods.setDataStatus(DataStatus.EMPTY);
        }
    }

    //获取更多商品内容
    @Override
    public void loadMoreGoodsInfoResult(int resultType, ArrayList<GoodsSelectorItem> list, boolean isNext) {
        if (resultType == 1) {
            // A null or empty page is treated as the last page, just like a failed request.
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);

                if (!isNext) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            //请求失败

            mAdapter.loadMoreEnd();
        }
    }
}
