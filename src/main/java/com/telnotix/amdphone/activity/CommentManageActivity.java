/*
 * Shows a paged list of store comments with delete and reply actions. One page counter is shared
 * by the first load, load-more, and the reloads after a delete or a reply. getCommentManageResult
 * replaces the list on page 1 and appends on later pages. Reply opens CommentInfoActivity for a
 * result with the tapped bean, and RESULT_OK brings a reload from page 1. Delete asks for
 * confirmation, then deleteCommentResult reloads on success.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.CommentManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CommentManageBean;
import com.telnotix.amdphone.bean.CommentManageInfo;
import com.telnotix.amdphone.databinding.CommentManageActivityBinding;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.CommentManageView;
import com.telnotix.amdphone.viewmodel.CommentManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommentManageActivity extends BaseActivity implements CommentManageView, BaseQuickAdapter.RequestLoadMoreListener {

    private CommentManageActivityBinding mBinding;

    /**
     * A 1-based page number, sent as a string with each request.
     */
    private int page = 1;

    private CommentManageAdapter mAdapter;
    private CommentManageVM commentManageVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.comment_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("评论管理");


        commentManageVM = new CommentManageVM(this);

        initRecyclerView();
        mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        commentManageVM.getCommentInfo("" + page, getStoreId(), getToken());
    }

    private void initRecyclerView() {
        mBinding.recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentManageAdapter(this, null);
        mBinding.recyclerComment.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerComment);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is final because the dialog's click callback uses it later.
                final CommentManageBean bean = (CommentManageBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.txt_comment_delete:// 删除
                        // Deletion runs only after the dialog is confirmed; the progress dialog
                        // then stays up until deleteCommentResult.
                        showDefault2BtnDialog("是否删除此条评论？", new DialogFragment.DialogClickListener() {
                            @Override
                            public void clickListener() {
                                showProgress(null);
                                commentManageVM.deleteComment(bean.id, getToken());
                            }
                        });
                        break;
                    case R.id.txt_reply_ok:// 回复
                        Intent intent = new Intent(CommentManageActivity.this,CommentInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean",bean);
                        intent.putExtra("bundle",bundle);
                        // Request code 1 is sent, but onActivityResult does not check it, so any
                        // RESULT_OK reloads the list.
                        startActivityForResult(intent,1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // This reload does not set the loading state, unlike the one after a delete; page 1
            // makes the result replace the list.
            page = 1;
            commentManageVM.getCommentInfo("" + page, getStoreId(), getToken());
        }
    }

    @Override
    public void getCommentManageResult(int resultType, CommentManageInfo info) {
        if (resultType == 1) {
            if (page == 1) {
                if (info.data != null && info.data.size() > 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setNewData(info.data);
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // info.pages is parsed as an integer string; with pages "2", page 1 calls
                    // loadMoreComplete and page 2 calls loadMoreEnd.
                    if (page >= Integer.valueOf(info.pages)) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mAdapter.loadMoreEnd();
                }
            } else {
                // A later page is appended to the rows already shown.
                mAdapter.addData(info.data);
                if (page >= Integer.valueOf(info.pages)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // A non-success result on page 1 shows the empty state and stops load-more. On a later
            // page, the shown items stay and load-more can be retried.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else {
                mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteCommentResult(int resultType) {
        // The dialog is closed on any result; only success resets the page and reloads with the
        // loading state shown.
        dismissDialog();
        if (resultType == 1){
            showToast("删除成功");
            mBinding.loadMain.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            page = 1;
            commentManageVM.getCommentInfo("" + page, getStoreId(), getToken());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so the result handler appends; on failure it is
        // lowered again.
        page++;
        commentManageVM.getCommentInfo("" + page, getStoreId(), getToken());
    }
}
