/*
 * Shows one comment that CommentManageActivity passes in a Bundle extra, and posts the store's
 * reply to it. initData fills the avatar, name, star image, time, text, images and any existing
 * reply from the bean. The confirm button sends the reply through CommentInfoVM. addCommentResult
 * finishes with RESULT_OK on success, which makes the caller reload its list.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.CommentImgAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CommentManageBean;
import com.telnotix.amdphone.databinding.CommentInfoActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.viewbase.CommentInfoView;
import com.telnotix.amdphone.viewmodel.CommentInfoVM;

public class CommentInfoActivity extends BaseActivity implements CommentInfoView {

    private CommentInfoActivityBinding mBinding;

    private CommentManageBean bean;
    private CommentInfoVM commentInfoVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.comment_info_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("评论回复");


        commentInfoVM = new CommentInfoVM(this);

        // Reads the Serializable stored under key "bean" in the Bundle extra "bundle"; if it is
        // null, none of the views are filled.
        bean = (CommentManageBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        if (bean != null) {
            initRecyclerView();
            GlideUtils.loadImage(this, bean.userImg, mBinding.imgHead);
            mBinding.txtCommentName.setText(bean.userNickname);
            // commentLevel "1" to "4" picks the matching star image; any other value, including
            // "5" or null, falls through to the five-star image.
            if ("1".equals(bean.commentLevel)){
                mBinding.imgCommentStart.setImageResource(R.drawable.comment_manage_start_1);
            }else if ("2".equals(bean.commentLevel)){
                mBinding.imgCommentStart.setImageResource(R.drawable.comment_manage_start_2);
            }else if ("3".equals(bean.commentLevel)){
                mBinding.imgCommentStart.setImageResource(R.drawable.comment_manage_start_3);
            }else if ("4".equals(bean.commentLevel)){
                mBinding.imgCommentStart.setImageResource(R.drawable.comment_manage_start_4);
            }else {
                mBinding.imgCommentStart.setImageResource(R.drawable.comment_manage_start_5);
            }
            mBinding.txtCommentTime.setText(bean.commentTime);
            // An empty comment hides the text view, leaving only the stars and images.
            if (CommonUtils.isStrEmpty(bean.comment)){
                mBinding.txtComment.setVisibility(View.GONE);
            }else {
                mBinding.txtComment.setText(bean.comment);
                mBinding.txtComment.setVisibility(View.VISIBLE);
            }
            // The reply box is prefilled with any existing reply, so confirming sends the edited
            // text.
            mBinding.txtReply.setText(bean.commentReply);
        }
    }

    @OnClick(R.id.txt_comment_info_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_comment_info_ok:
                showProgress(null);
                commentInfoVM.addComment(bean.id,mBinding.txtReply.getText().toString(),getToken());
                break;
            default:
                break;
        }
    }

    /**
     * The horizontal image strip is set up only when the comment has images; otherwise the
     * recycler gets no adapter.
     */
    private void initRecyclerView() {
        if (bean.resGoodsCommentImgs != null && bean.resGoodsCommentImgs.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.recyclerCommentImg.setLayoutManager(linearLayoutManager);
            CommentImgAdapter imgAdapter = new CommentImgAdapter(this, bean.resGoodsCommentImgs);
            mBinding.recyclerCommentImg.setAdapter(imgAdapter);
        }
    }

    @Override
    public void addCommentResult(int resultType) {
        // The dialog is closed on any result; on failure the screen stays open so the reply can be
        // sent again.
        dismissDialog();
        if (resultType == 1){
            showToast("回复成功");
            setResult(RESULT_OK);
            finish();
        }
    }


}
