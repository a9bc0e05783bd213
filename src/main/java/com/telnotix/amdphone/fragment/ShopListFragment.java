/*
 * Shows a paged, lazily loaded goods list inside GoodsManageActivity, in one of two kinds chosen
 * by the "I_K_1" argument. Requests combine the host activity's filter fields with this fragment's
 * search text and pageIndex. onReGetData sends them to GoodsManageFragVM, which answers in
 * getGoodsManageResult. pageIndex goes back to 1 on a refresh, a search or a filter change, and
 * moves forward after each page that is shown. Row buttons take goods off or put them on the
 * shelf, open an edit screen, or share through JShare's Wechat platform. The shelf results then
 * patch the row at nowPosition. The host must be a GoodsManageActivity.
 */
package com.telnotix.amdphone.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddGoodsThirdDetailActivity;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.UpdateGoodsActivity;
import com.telnotix.amdphone.adapter.GoodsManageAdapter;
import com.telnotix.amdphone.base.BaseLazyFragment;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.eventbus.EventGoodsThird;
import com.telnotix.amdphone.interf.ISearch;
import com.telnotix.amdphone.listener.GlideLoadBitmapCallback;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.GoodsManageFragView;
import com.telnotix.amdphone.viewmodel.GoodsManageFragVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListFragment extends BaseLazyFragment implements ISearch, GoodsManageFragView {
    private GoodsManageAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    /**
     * The next page to request, counting from 1. At 1 the result replaces the list; above 1 it is
     * appended.
     */
    int pageIndex = 1;

    private GoodsManageFragVM vm;
    /**
     * Sent with every request. onSearch replaces it and reloads from page 1.
     */
    String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Set by the host when filters change. setUserVisibleHint reloads when the fragment becomes
     * visible while this is true, and any result clears it.
     */
    private boolean isChangedRequestParams = false;

    public void setChangedRequestParams(boolean changedRequestParams) {
        isChangedRequestParams = changedRequestParams;
        // Resetting the page makes the next load replace the list rather than append to it.
        pageIndex = 1;
    }

    /**
     * The kind flag goes into the arguments bundle under "I_K_1", which bindChildView reads back.
     * The framework restores arguments when it recreates the fragment.
     */
    public static ShopListFragment getInstance(boolean isThrid) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle b = new Bundle();
        b.putBoolean("I_K_1", isThrid);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void loadData() {
        // The first load uses the current pageIndex, which starts at 1.
        onReGetData();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.refresh_rv;
    }

    private GoodsManageActivity getAty() {
        // Throws ClassCastException if the fragment sits in any other activity. Filters, token and
        // store id all come from here.
        return ((GoodsManageActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void bindChildView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        vm = new GoodsManageFragVM(ShopListFragment.this, getActivity());
        // Read before the adapter is built, because the adapter takes the flag too.
        isThird = getArguments().getBoolean("I_K_1");
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                reflashData();
            }
        });
        // Starts with no data; getGoodsManageResult fills it with setNewData or addData.
        adapter = new GoodsManageAdapter(getAty(), null, isThird);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
                // Remembered so downGoodsResult and upGoodsResult update the same row when the
                // reply arrives.
                nowPosition = position;
                final GoodsSelectorItem bean = (GoodsSelectorItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.txt_goods_manage_down:
                        ArrayList<Integer> listId = new ArrayList<>();
                        // Third-party rows are identified by goodsId and other rows by id.
                        listId.add(Integer.valueOf(isThird ? bean.goodsId : bean.id));
                        getAty().showProgress(null);
                        // Status 1 means the goods are on the shelf, since the success handlers
                        // set 1 after putting on and 2 after taking off. So status 1 sends a
                        // take-off request and any other value a put-on request.
                        if (1 == bean.goodsStatus) {
                            vm.downGoods(listId, getAty().getToken(), isThird);
                        } else {
                            vm.upGoods(listId, getAty().getToken(), isThird);
                        }
                        break;
                    case R.id.txt_goods_manage_edit:
                        // Goods on the shelf can't be edited; the user must take them off first.
                        if (1 == bean.goodsStatus) {
                            CommonUtils.showToast(getAty(), "商品为上架状态，不能进行编辑");
                        } else {
                            // Third-party goods are edited from a ThirdGoodsInfo built from the
                            // row. Other goods open UpdateGoodsActivity with the host's
                            // characteristics and brand data, using request code 2.
                            if (isThird) {
                                ThirdGoodsInfo info = new ThirdGoodsInfo();
                                info.setId(bean.goodsId);
                                info.setShopPrice(bean.shopPrice);
                                info.setGoodsName(bean.goodsName);
                                info.setGoodsImg(bean.goodsImg);
                                info.setMarketPrice(bean.marketPrice);
                                AddGoodsThirdDetailActivity.launch(getAty(),info,true);
                            } else {
                                Intent intent = new Intent(getAty(), UpdateGoodsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("charactes", getAty().charactes);
                                // The cast throws ClassCastException if the host's brand data is
                                // not Serializable at runtime.
                                bundle.putSerializable("windowBrandData", (Serializable) getAty().windowBrandData);
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("goodsId", bean.id);
                                startActivityForResult(intent, 2);
                            }
                        }
                        break;
                    case R.id.txt_share:
                        // The share sends the bitmap itself, so the image is loaded through Glide
                        // first and the share is sent from the callback. The share outcomes are
                        // only logged.
                        GlideUtils.getBitmap(getAty(), bean.shareImage, new GlideLoadBitmapCallback() {
                            @Override
                            public void getBitmapCallback(Bitmap btBitmap) {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(3);
                                shareParams.setText(bean.goodsDesc);
                                shareParams.setTitle(bean.goodsName);
                                shareParams.setUrl(bean.shareUrl);
                                shareParams.setImageData(btBitmap);
                                JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        Log.d("shareWechat", "onComplete");
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                        Log.d("shareWechat", "onError");

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        Log.d("shareWechat", "onCancel");

                                    }
                                });
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex already points to the next page after a successful load
                onReGetData();
            }
        }, rv);

    }

    private int nowPosition;
    boolean isThird = false;
    boolean firstLoad = true;

    /**
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only when filters changed while the fragment was hidden;
        // setChangedRequestParams has already reset pageIndex.
        if (isVisibleToUser && isChangedRequestParams) {
            onReGetData();
        }
        LogUtils.defaultLog("setUserVisibleHint isVisibleToUser:" + isVisibleToUser + "isThird:" + isThird);
    }

    @Override
    public void onSearch(String text) {
        this.text = text;
        reflashData();
    }

    /**
     * Going back to page 1 makes the reply replace the list, as a pull-to-refresh or a search
     * needs.
     */
    public void reflashData() {
        pageIndex = 1;
        onReGetData();
    }


    private void onReGetData() {
        if (firstLoad) {
            firstLoad = false;
        }
        GoodsManageActivity aty = getAty();
        // The spinner is stopped in getGoodsManageResult whatever the outcome.
        swipeContainer.setRefreshing(true);
        if (isThird) {
            vm.getGoodsThirdInfo(aty.goodStatus, aty.goodsStockNum, aty.getStoreId(), aty.getToken(), text, aty.mCatId, aty.mBrandId, pageIndex);
        } else {
            vm.getGoodsInfo(aty.goodStatus, aty.goodsStockNum, aty.getStoreId(), aty.getToken(), text, aty.mCatId, aty.mBrandId, pageIndex);
        }

    }

    @Override
    public void getGoodsManageResult(int resultType, ArrayList<GoodsSelectorItem> data, boolean hasNext) {
        // Any reply, even a failure, clears the pending-reload flag.
        isChangedRequestParams = false;
        swipeContainer.setRefreshing(false);
        if (resultType == 1) {
            // The empty state shows only when nothing came back and there is nothing to keep. For
            // example, an empty page 3 on a 40-item list takes the else branch: it appends nothing
            // and pageIndex becomes 4.
            if ((null == data || 0 == data.size()) && (pageIndex == 1 || adapter.getData().size() == 0)) {
                adapter.setNewData(data);
                getAty().mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            } else {
                getAty().mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                if (pageIndex == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                pageIndex += 1;
            }
            // loadMoreEnd stops further load-more requests; loadMoreComplete lets the next scroll
            // to the end call onReGetData again.
            if (!hasNext) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else if (pageIndex > 1) {
            adapter.loadMoreFail();
        } else {
            getAty().mBinding.loadGoodsManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void downGoodsResult(int resultType) {
        getAty().dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(getAty(), "下架成功");
            // This relies on nowPosition still pointing at the tapped row. The row is patched to
            // status 2 locally rather than reloading the list.
            final GoodsSelectorItem bean = (GoodsSelectorItem) adapter.getData().get(nowPosition);
            bean.goodsStatus = 2;
            adapter.notifyItemChanged(nowPosition);
        }
    }

    @Override
    public void upGoodsResult(int resultType) {
        getAty().dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(getAty(), "上架成功");
            final GoodsSelectorItem bean = (GoodsSelectorItem) adapter.getData().get(nowPosition);
            // Marks the row as on the shelf locally, which also makes its edit button refuse from
            // now on.
            bean.goodsStatus = 1;
            adapter.notifyItemChanged(nowPosition);
        }
    }

    // Called when an EventGoodsThird is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReflashList(EventGoodsThird status) {
        // Only the third-party instance reloads. The MAIN thread mode lets it touch the views.
        if (isThird) reflashData();
    }
}
