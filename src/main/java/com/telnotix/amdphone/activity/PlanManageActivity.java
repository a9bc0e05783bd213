/*
 * Shows a paged list of distribution plans for the current store and supplier and lets the user
 * toggle, delete, inspect or apply each plan. Requests go through PlanManageVM, and results come
 * back through the PlanManageView callbacks implemented here. The page field links the two sides:
 * each request sends the current page, and each result compares it with the server's page count to
 * keep or end load-more. Tapping a row opens a bottom menu bound to that row's id. Adding a plan,
 * or a successful delete, resets page to 1 and reloads the whole list.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.PlanManageAdapter;
import com.telnotix.amdphone.adapter.QueryDistributionWindowAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddDistributionRequstItem;
import com.telnotix.amdphone.bean.PlanManageBean;
import com.telnotix.amdphone.bean.PlanManageInfo;
import com.telnotix.amdphone.bean.QueryPlanByIdBean;
import com.telnotix.amdphone.databinding.PlanManageActivityBinding;
import com.telnotix.amdphone.databinding.PlanManageMenuWindowBinding;
import com.telnotix.amdphone.databinding.QueryDistributionWindowBinding;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.PlanManageView;
import com.telnotix.amdphone.viewmodel.PlanManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PlanManageActivity extends BaseActivity implements PlanManageView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private PlanManageActivityBinding mBinding;
    private PlanManageAdapter mAdapter;
    private PlanManageVM planManageVM;
    /**
     * Created on the first row tap and reused afterwards; only its listeners are replaced on later
     * taps.
     */
    private PopupWindow mMenuWindow;
    private PlanManageMenuWindowBinding mMenuWindowBinding;
    /**
     * Built together with mQueryWindow on the first query and kept for later queries.
     */
    private QueryDistributionWindowBinding QueryWindowBinding;
    private PopupWindow mQueryWindow;//弹出窗口
    /**
     * Holds the 1-based number of the page last requested. onLoadMoreRequested raises it before
     * requesting, a failed later page lowers it again, and reloads reset it to 1.
     */
    private int page = 1;
    /**
     * Holds the adapter position of the row whose status icon was tapped last. updatePlanStatus
     * applies the server's answer to whatever row this holds when that answer arrives.
     */
    private int statusPositon;//用于更新状态

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.plan_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("分销商品");
        planManageVM = new PlanManageVM(this);
        initRecyclerView();
        mBinding.llyBottom.setOnClickListener(this);
        // LOADING stays on screen until getPlanInfoResult sets FINISH or EMPTY.
        mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        planManageVM.getPlanInfo(page + "", getStoreId(), getSupplierId(), getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerPlan.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first page arrives through setNewData.
        mAdapter = new PlanManageAdapter(this, null);
        mBinding.recyclerPlan.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerPlan);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanManageBean bean = (PlanManageBean) adapter.getData().get(position);
                // The row's id is captured by the menu's listeners, so each menu action targets
                // the row that was tapped.
                initMenuPopupWindow(bean.id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                statusPositon = position;
                PlanManageBean bean = (PlanManageBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_plan_status:
                        // The progress indicator is dismissed in updatePlanStatus whether the
                        // request succeeds or fails.
                        showProgress(null);
                        // The request asks for the opposite of the current status: "0" becomes
                        // "1", and any other value, including null, becomes "0". updatePlanStatus
                        // mirrors the same flip locally.
                        if ("0".equals(bean.status)) {
                            //要改成已启用
                            planManageVM.updateDistributionStatus(bean.id, "1", getToken());
                        } else {
                            //要改成未启用
                            planManageVM.updateDistributionStatus(bean.id, "0", getToken());
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }


    //菜单弹窗
    private void initMenuPopupWindow(String distributionId) {
        if (mMenuWindow == null) {
            mMenuWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.plan_manage_menu_window, null, false);
            mMenuWindow = PopupUtils.superPopup(this, mMenuWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mMenuWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mMenuWindow.setHeight(DisplayUtils.dip2px(50f));
        }
        // These listeners are reassigned on every call, so distributionId is always the id of the
        // most recently tapped row.
        mMenuWindowBinding.txtSetAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMenuWindow != null) {
                    mMenuWindow.dismiss();
                }
                // The menu is dismissed first, and the request is sent only if the user confirms
                // the dialog.
                showDefault2BtnDialog("确定要对该门店下所有商品统一设置分销方案？", new DialogFragment.DialogClickListener() {
                    @Override
                    public void clickListener() {
                        showProgress(null);
                        planManageVM.setAllGoodsDistribution(distributionId, getStoreId(), getSupplierId(), getToken());
                    }
                });
            }
        });

        mMenuWindowBinding.txtPlanDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMenuWindow != null) {
                    mMenuWindow.dismiss();
                }
                showDefault2BtnDialog("确定要删除该分销方案？", new DialogFragment.DialogClickListener() {
                    @Override
                    public void clickListener() {
                        showProgress(null);
                        planManageVM.deleteSelectDistribution(distributionId, getToken());
                    }
                });
            }
        });

        mMenuWindowBinding.txtPlanQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMenuWindow != null) {
                    mMenuWindow.dismiss();
                }
                showProgress(null);
                // No confirmation is needed here; the answer arrives in getPlanInfoByIdResult,
                // which opens the query popup.
                planManageVM.getPlanInfoById(distributionId, getStoreId(), getSupplierId(), getToken());
            }
        });

        // Handled by the activity's onClick, so this action does not receive distributionId; it
        // only opens DistributionGoodsActivity.
        mMenuWindowBinding.txtSetSingle.setOnClickListener(this);
        mMenuWindow.showAtLocation(mBinding.llyMain, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup while the popup is shown.
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_bottom:
                // onActivityResult reloads for any RESULT_OK and does not check this request code.
                startActivityForResult(new Intent(this, AddDistributionActivity.class), 0x100);
                break;
            case R.id.txt_set_single:
                if (mMenuWindow != null) {
                    mMenuWindow.dismiss();
                }
                startActivity(DistributionGoodsActivity.class, false);
                break;
            default:
                break;
        }
    }

    //查询方案弹窗
    private void initQueryPopupWindow(List<AddDistributionRequstItem> settings) {
        if (mQueryWindow == null) {
            QueryWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.query_distribution_window, null, false);
            mQueryWindow = PopupUtils.superPopup(this, QueryWindowBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
            mQueryWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            mQueryWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mQueryWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_type_manage_window_background));
        }
        // A new adapter with the latest settings is attached for each query, while the popup
        // itself is reused.
        QueryWindowBinding.recyclerQueryWindow.setLayoutManager(new LinearLayoutManager(this));
        QueryDistributionWindowAdapter adapter = new QueryDistributionWindowAdapter(this, settings);
        QueryWindowBinding.recyclerQueryWindow.setAdapter(adapter);
        mQueryWindow.showAtLocation(mBinding.llyMain, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list and page unchanged.
        if (resultCode == RESULT_OK) {
            mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            page = 1;
            planManageVM.getPlanInfo(page + "", getStoreId(), getSupplierId(), getToken());
        }
    }

    @Override
    public void getPlanInfoResult(int ResultType, PlanManageInfo planManageInfo) {
        // A ResultType of 1 is success. Any other value falls through to the failure branches
        // below, which depend on whether page is past 1.
        if (1 == ResultType) {
            if (page == 1) {
                if (planManageInfo.data != null && planManageInfo.data.size() > 0) {
                    mAdapter.setNewData(planManageInfo.data);
                    mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // pages is a string parsed here. For example, with pages "3", pages 1 and 2
                    // call loadMoreComplete so more can load, and page 3 calls loadMoreEnd.
                    if (page >= Integer.valueOf(planManageInfo.pages)) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // A first page with null or no data shows the empty state and disables
                    // load-more.
                    mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Later pages are appended after the rows already loaded.
                mAdapter.addData(planManageInfo.data);
                if (page >= Integer.valueOf(planManageInfo.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else if (page > 1) {
            // A failed later page keeps the loaded list; page steps back so load-more can retry it.
            page--;
            mAdapter.loadMoreFail();
        } else {
            // A failed first page switches the whole list to EMPTY.
            mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void updatePlanStatus(int ResultType) {
        dismissDialog();
        if (1 == ResultType) {
            // Updates the row locally with the same flip that was requested, instead of reloading.
            // notifyItemChanged redraws only that row.
            PlanManageBean bean = (PlanManageBean) mAdapter.getData().get(statusPositon);
            if ("0".equals(bean.status)) {
                //要改成已启用
                bean.status = "1";
            } else {
                //要改成未启用
                bean.status = "0";
            }
            mAdapter.notifyItemChanged(statusPositon);
        }
    }

    @Override
    public void setAllGoodsDistributionResult(int ResultType) {
        dismissDialog();
        // On failure, only the progress dialog is dismissed and no message is shown.
        if (1 == ResultType) {
            showToast("设置成功");
        }
    }

    @Override
    public void deleteDistributionResult(int ResultType) {
        dismissDialog();
        if (1 == ResultType) {
            showToast("删除成功");
            // Deleting removes a row, so the list is reloaded from page 1 rather than edited in
            // place.
            mBinding.loadPlanManage.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            page = 1;
            planManageVM.getPlanInfo(page + "", getStoreId(), getSupplierId(), getToken());
        }
    }

    @Override
    public void getPlanInfoByIdResult(int ResultType, QueryPlanByIdBean queryPlanByIdBean) {
        dismissDialog();
        if (ResultType == 1) {
            // Only the distributionDetailSettings list from the response is shown in the popup.
            initQueryPopupWindow(queryPlanByIdBean.distributionDetailSettings);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; if the request fails, getPlanInfoResult lowers it so
        // the next load-more asks for the same page.
        page++;
        planManageVM.getPlanInfo(page + "", getStoreId(), getSupplierId(), getToken());
    }
}
