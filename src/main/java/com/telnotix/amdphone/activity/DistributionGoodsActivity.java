/*
 * Shows a store's distribution goods as a paged list. Items can be selected, switched between
 * distribution status "1" and "2" one at a time or in batch, and given a distribution plan chosen
 * from a wheel popup. initData asks the view model for the plan list and for page 1 of the goods,
 * and the view model, built with this activity, answers through getDistributionGoodsResult,
 * getDistributionPlanResult and setDistributionPlanResult. The page counter, the adapter's bean
 * list and the plan list are shared by these callbacks and the click handlers. Status and plan
 * changes are written into the beans before the request, and a non-success
 * setDistributionPlanResult reloads page 1 from the server.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.DistributionGoodsAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DistributionGoodsBean;
import com.telnotix.amdphone.bean.DistributionGoodsInfo;
import com.telnotix.amdphone.bean.DistributionPlanBean;
import com.telnotix.amdphone.bean.DistributionPlanRequestBean;
import com.telnotix.amdphone.bean.DistributionPlanRequestInfo;
import com.telnotix.amdphone.databinding.DistributionGoodsActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.popupWheelView.CMBPopupWheelView;
import com.telnotix.amdphone.viewbase.DistributionGoodsView;
import com.telnotix.amdphone.viewmodel.DistributionGoodsVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class DistributionGoodsActivity extends BaseActivity implements
        DistributionGoodsView, BaseQuickAdapter.RequestLoadMoreListener, CMBPopupWheelView.OnCMBPopupWheelViewListener {

    private DistributionGoodsActivityBinding mBinding;

    private DistributionGoodsVM distributionGoodsVM;

    private DistributionGoodsAdapter mAdapter;

    /**
     * Next page to request. It starts at 1, is reset to 1 by a search or a failed update, and is
     * raised only after a successful non-empty page, so a failed load-more asks for the same page
     * again.
     */
    private int page = 1;

    /**
     * Plans from the last successful non-empty plan result, kept in the same order as the names
     * given to the wheel, so a wheel index picks the matching plan.
     */
    private ArrayList<DistributionPlanBean> planInfo;

    /**
     * Stays null until a non-empty plan list arrives, which is why the plan button checks it
     * before showing.
     */
    private CMBPopupWheelView mPlanPop;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.distribution_goods_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("分销商品");
        distributionGoodsVM = new DistributionGoodsVM(this);
        initRecyclerView();
        // The loading state is cleared to FINISH or EMPTY only by the page 1 branches of
        // getDistributionGoodsResult.
        mBinding.load.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        distributionGoodsVM.getAllGoodsPlan(getStoreId(), getSupplierId(), getToken());
        // A null keyword asks for the unfiltered list; page is 1 here and is sent as the string
        // "1".
        distributionGoodsVM.getDistributionGoodsList(null, getStoreId(), getSupplierId(), page + "", getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DistributionGoodsAdapter(this, null);
        mBinding.recyclerGoods.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more calls onLoadMoreRequested, which reuses the current search text and page.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerGoods);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionGoodsBean bean = (DistributionGoodsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_goods_select:
                        if (bean.isSelect) {
                            bean.isSelect = false;
                        } else {
                            bean.isSelect = true;
                        }
                        adapter.notifyItemChanged(position);

                        // The select-all icon follows the list: a single unselected item turns it
                        // off.
                        if (isAllSelectGoods()) {
                            mBinding.btnSelectAll.setImageResource(R.drawable.login_selector_icon);
                        } else {
                            mBinding.btnSelectAll.setImageResource(R.drawable.login_unselector_icon);
                        }

                        break;
                    case R.id.btn_status:
                        // A status of "1" becomes "2", and any other value, including null,
                        // becomes "1". The bean is changed before the request, so on success the
                        // redraw shows it, and on failure page 1 is reloaded instead.
                        if ("1".equals(bean.distributionStatus)) {
                            bean.distributionStatus = "2";
                        } else {
                            bean.distributionStatus = "1";
                        }
                        // Only this one item's reference id and new status are sent.
                        ArrayList<DistributionPlanRequestBean> requestList = new ArrayList<>();
                        requestList.add(new DistributionPlanRequestBean(bean.distributionGoodsRefId, bean.distributionStatus));

                        showProgress(null);
                        distributionGoodsVM.setGoodsStatus(new DistributionPlanRequestInfo(requestList), getToken());
                        break;
                }
            }
        });
    }

    /**
     * Builds a new wheel popup, replacing any earlier one. Its width is the screen width less
     * 40dp, its rows are the given names in order, and selector is the index shown as chosen,
     * which is 0 from getDistributionPlanResult.
     */
    private void initTypePopupWindow(ArrayList<String> list, int selector) {
        mPlanPop = new CMBPopupWheelView(this);
        mPlanPop.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(40));
        mPlanPop.getAdapter().setLayoutId(R.layout.wheel_default_item);
        mPlanPop.getAdapter().addStrData(R.id.txt_wheel_default, list);
        mPlanPop.setOnCMBPopupWheelViewListener(this);
        mPlanPop.setSelectedIndex(selector);
    }

    @OnClick({R.id.btn_goods_search, R.id.txt_status, R.id.txt_setting_money, R.id.btn_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goods_search:
                // Reset so the reply is handled as page 1 and replaces the list instead of being
                // appended; the loading overlay is not switched on here.
                page = 1;
                distributionGoodsVM.getDistributionGoodsList(mBinding.edtGoodsSearch.getText().toString(),
                        getStoreId(),
                        getSupplierId(),
                        1 + "",
                        getToken());
                break;
            case R.id.txt_status:
                // Both buttons act only on the currently selected beans: the first listener sets
                // them to status "2" and the second to "1". Beans are changed locally first, and
                // if nothing is selected an empty request list is still sent.
                show2BtnDialog("提示", "批量修改商品分销状态", "批量关闭", "批量开启", new DialogFragment.DialogClickListener() {
                    @Override
                    public void clickListener() {
                        showProgress(null);
                        ArrayList<DistributionGoodsBean> list = (ArrayList<DistributionGoodsBean>) mAdapter.getData();
                        ArrayList<DistributionPlanRequestBean> requestList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            DistributionGoodsBean goodsBean = list.get(i);
                            if (goodsBean.isSelect) {
                                goodsBean.distributionStatus = "2";
                                requestList.add(new DistributionPlanRequestBean(goodsBean.distributionGoodsRefId, "2"));
                            }
                        }
                        showProgress(null);
                        distributionGoodsVM.setGoodsStatus(new DistributionPlanRequestInfo(requestList), getToken());
                    }
                }, new DialogFragment.DialogClickListener() {
                    @Override
                    public void clickListener() {
                        showProgress(null);
                        ArrayList<DistributionGoodsBean> list = (ArrayList<DistributionGoodsBean>) mAdapter.getData();
                        ArrayList<DistributionPlanRequestBean> requestList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            DistributionGoodsBean goodsBean = list.get(i);
                            if (goodsBean.isSelect) {
                                goodsBean.distributionStatus = "1";
                                requestList.add(new DistributionPlanRequestBean(goodsBean.distributionGoodsRefId, "1"));
                            }
                        }
                        showProgress(null);
                        distributionGoodsVM.setGoodsStatus(new DistributionPlanRequestInfo(requestList), getToken());
                    }
                });
                break;
            case R.id.txt_setting_money:
                // The plan popup exists only after getDistributionPlanResult has received at least
                // one plan.
                if (mPlanPop == null || planInfo == null || planInfo.size() == 0) {
                    CommonUtils.showToast(this, "暂无分销方案");
                    return;
                }


                // Tapping again while the wheel is showing closes it; opening it also dims the
                // activity.
                if (mPlanPop.isShowing()) {
                    mPlanPop.dismiss();
                } else {
                    mPlanPop.showAtLocation(mBinding.rlyMain, Gravity.CENTER, 0, 0);
                    CMBPopupWheelView.activityAlpha(this, true);
                }

                break;
            case R.id.btn_select_all:
                // Acts as a toggle: with every item selected it clears all, otherwise it selects
                // all. On an empty list isAllSelectGoods is true, so a tap sets the icon to
                // unselected.
                if (isAllSelectGoods()) {
                    setGoodsSelectStatus(false);
                    mBinding.btnSelectAll.setImageResource(R.drawable.login_unselector_icon);
                } else {
                    setGoodsSelectStatus(true);
                    mBinding.btnSelectAll.setImageResource(R.drawable.login_selector_icon);
                }
                break;
        }
    }

    private void setGoodsSelectStatus(boolean isSelect) {
        ArrayList<DistributionGoodsBean> list = (ArrayList<DistributionGoodsBean>) mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            DistributionGoodsBean bean = list.get(i);
            bean.isSelect = isSelect;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false at the first unselected item, so an empty list counts as all selected.
     */
    private boolean isAllSelectGoods() {
        ArrayList<DistributionGoodsBean> list = (ArrayList<DistributionGoodsBean>) mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            DistributionGoodsBean bean = list.get(i);
            if (!bean.isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the search box's current text, so editing it without pressing search changes the
        // filter for later pages.
        distributionGoodsVM.getDistributionGoodsList(mBinding.edtGoodsSearch.getText().toString(),
                getStoreId(),
                getSupplierId(),
                page + "",
                getToken());
    }

    @Override
    public void getDistributionGoodsResult(int resultType, DistributionGoodsInfo info) {
        // On success with items, page 1 replaces the adapter data and later pages are appended,
        // with the select-all icon rechecked because appended items may be unselected. Load-more
        // ends when info.pages equals the page just loaded, before page is advanced. For example,
        // with pages 3, loading page 3 ends it. An empty success ends load-more and, on page 1,
        // also shows the empty state.
        if (1 == resultType) {
            if (info.data != null && info.data.size() != 0) {
                if (page == 1) {
                    mBinding.load.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    mAdapter.setNewData(info.data);
                } else {
                    mAdapter.addData(info.data);
                    if (isAllSelectGoods()) {
                        mBinding.btnSelectAll.setImageResource(R.drawable.login_selector_icon);
                    } else {
                        mBinding.btnSelectAll.setImageResource(R.drawable.login_unselector_icon);
                    }
                }
                if (info.pages.equals(page)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                page++;
            } else {
                if (page == 1) {
                    mBinding.load.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                }
                mAdapter.loadMoreEnd();
            }

        } else if (page > 1) {
            // A failed later page keeps the loaded list, and load-more can ask for it again.
            mAdapter.loadMoreFail();
        } else {
            // A failed first page shows the empty state.
            mBinding.load.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();

        }
    }

    @Override
    public void getDistributionPlanResult(int resultType, ArrayList<DistributionPlanBean> info) {
        // Only a successful non-empty result replaces planInfo and rebuilds the wheel; otherwise
        // any earlier plans and popup are kept.
        if (1 == resultType && info.size() > 0) {
            planInfo = info;
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < info.size(); i++) {
                DistributionPlanBean bean = info.get(i);
                list.add(bean.distributionName);
            }
            initTypePopupWindow(list, 0);
        }
    }

    @Override
    public void setDistributionPlanResult(int resultType) {
        // Closes the progress dialog whatever the outcome. On success the list is redrawn from
        // beans that were already changed before the request; otherwise it is reloaded from page 1.
        dismissDialog();
        if (1 == resultType) {
            showToast("设置成功");
            mAdapter.notifyDataSetChanged();
        } else {
            page = 1;
            distributionGoodsVM.getDistributionGoodsList(mBinding.edtGoodsSearch.getText().toString(),
                    getStoreId(),
                    getSupplierId(),
                    page + "",
                    getToken());
        }
    }

    @Override
    public void onCMBPopupWheelViewChangeValue(int popTag, int index) {

    }

    @Override
    public void onCMBPopupWheelViewFinish(int popTag, int index) {
        // A negative index or a missing plan list sends nothing.
        if (planInfo == null || index < 0) {
            return;
        }

        DistributionPlanBean bean = planInfo.get(index);
        ArrayList<DistributionGoodsBean> list = (ArrayList<DistributionGoodsBean>) mAdapter.getData();
        ArrayList<DistributionPlanRequestBean> requestList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DistributionGoodsBean goodsBean = list.get(i);
            // Each selected item takes the chosen plan's name and id locally before the request,
            // and an empty status is sent as "2".
            if (goodsBean.isSelect) {
                goodsBean.distributionName = bean.distributionName;
                goodsBean.distributionId = bean.id;
                requestList.add(new DistributionPlanRequestBean(goodsBean.distributionId,
                        goodsBean.distributionGoodsRefId,
                        goodsBean.normDetailPriceId,
                        CommonUtils.isStrEmpty(goodsBean.distributionStatus) ? "2" : goodsBean.distributionStatus,
                        goodsBean.goodsId));
            }
        }
        showProgress(null);
        distributionGoodsVM.setGoodsPlan(new DistributionPlanRequestInfo(requestList), getToken());
    }

    @Override
    public void onCMBPopupWheelViewDismiss(int popTag) {

    }
}
