/*
 * Shows a paged, searchable list of actions filtered by one status, with pull-to-refresh,
 * load-more, tap to open details, and edit and delete icons on each row. bindChildView creates
 * actoinVM and reads the status, so it must run before any fetch. Every fetch goes through
 * onReGetData with the current pageIndex, status and search text, and ActionVM answers in
 * loadList, which replaces rows on page 1 and appends them on later pages. A delete goes through a
 * confirm dialog and then the VM call, and del removes the row remembered in selectPos.
 */
package com.telnotix.amdphone.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.ActionDetailActivity;
import com.telnotix.amdphone.activity.AddActionActivity;
import com.telnotix.amdphone.adapter.action.ActionListAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseLazyFragment;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionBean;
import com.telnotix.amdphone.interf.ISearch;
import com.telnotix.amdphone.listener.BottomDialogListener;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.viewbase.action.ActionListView;
import com.telnotix.amdphone.viewmodel.action.ActionVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActionListFragment extends BaseLazyFragment implements ISearch, ActionListView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    ActionListAdapter adapter;
    private ActionVM actoinVM;

    /**
     * Page to request, starting at 1; reflashData resets it and load-more increments it before
     * fetching.
     */
    int pageIndex = 1;
    int ActionStatus = 0;
    /**
     * Search text sent with the last request; setUserVisibleHint compares it with text to decide
     * whether to refetch.
     */
    String textOld = "";
    String text = "";
    /**
     * Adapter position waiting for a delete result, or -1 when there is none; del only removes a
     * row while this is set.
     */
    int selectPos = -1;

    /**
     * Stores the search text without fetching; the fetch happens when the tab becomes visible with
     * text that differs from textOld.
     */
    public void setText(String text) {
        this.text = text;
    }

    public static ActionListFragment getInstance(int status) {
        ActionListFragment fragment = new ActionListFragment();
        Bundle b = new Bundle();
        b.putInt("I_K_1", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void loadData() {
        onReGetData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_action_list;
    }

    @Override
    protected void bindChildView() {
        actoinVM = new ActionVM(this, getActivity());
        // The status comes from the bundle written by getInstance; a fragment created without
        // those arguments fails here.
        ActionStatus = getArguments().getInt("I_K_1");

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 显示下拉刷新进度Bar
                swipeContainer.setRefreshing(true);
                // call refresh method.

                reflashData();

            }
        });

        List<ActionBean> list = new ArrayList<>();

        adapter = new ActionListAdapter(list);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionBean item = (ActionBean) adapter.getData().get(position);
                ActionDetailActivity.launch(getActivity(), item);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
                final ActionBean bean = (ActionBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_edit:
                        AddActionActivity.launch(getActivity(), bean, 17);
                        break;
                    case R.id.img_del:
                        // The position is kept because del receives only a status, not which row
                        // was deleted.
                        selectPos = position;
                        delConfirm(bean.id);
                        break;

                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing before the fetch makes loadList see a page above 1 and append the
                // rows.
                pageIndex++;
                onReGetData();
            }
        }, rv);
    }

    private void delConfirm(String actID) {
        final BaseActivity aty = ((BaseActivity) getActivity());
        aty.showBottom2BtnDialog("是否删除当前活动", "删除", "取消", false, new BottomDialogListener() {
            @Override
            public void clickListener() {
                aty.showProgress(null);
                String supplierId = aty.getSupplierId();
                String token = aty.getToken();
                actoinVM.del(supplierId, actID, token);
            }

            @Override
            public void cancelListener() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches only when shown and the text changed since the last request, e.g.
        // setText("tea") while hidden and then showing the tab fetches once, and showing it again
        // does not.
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

        String supplierId = aty.getSupplierId();
        String storeId = aty.getStoreId();
        String token = aty.getToken();

        actoinVM.loadList(supplierId, storeId, pageIndex, ActionStatus, text, token);

        // Recorded after the request is issued, so a later visibility change with the same text
        // does not refetch.
        textOld = text;
    }

    @Override
    public void loadList(int status, PageSupperBean<List<ActionBean>> resp) {

        // The status is not checked, and resp.getData() is read as non-null.
        swipeContainer.setRefreshing(false);
        List<ActionBean> data = resp.getData();
        // On page 1 an empty result clears any existing rows, and is skipped when the list is
        // already empty.
        if (pageIndex == 1) {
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

        // With resp.pages at 3, pageIndex 3 ends load-more, while pageIndex 2 lets it fire again.
        if (resp.pages <= pageIndex) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void del(int status) {
        // The dialog is dismissed whatever the status; only status 1 with a remembered position
        // removes the row and then clears selectPos.
        BaseActivity aty = ((BaseActivity) getActivity());
        aty.dismissDialog();
        if (status == 1 && adapter != null && selectPos != -1) {
            // removes the item from the data and notifies the list
            adapter.remove(selectPos);
            selectPos = -1;
        }
    }


}
