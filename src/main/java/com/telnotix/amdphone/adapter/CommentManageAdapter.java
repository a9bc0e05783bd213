/*
 * Binds member comments for goods: avatar, nickname, star image, time, comment text, reply, a
 * horizontal row of attached images through CommentImgAdapter, and the delete and reply-confirm
 * buttons. Button taps reach the host through the adapter's child-click listener, and every field
 * is reset on each bind so recycled rows carry nothing over.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.CommentManageBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe: 会员评论管理 recyclerView  适配器
 */
public class CommentManageAdapter extends BaseQuickAdapter<CommentManageBean, BaseViewHolder> {
    Context context;
    public CommentManageAdapter(Context context, ArrayList<CommentManageBean> data) {
        super(R.layout.comment_manage_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentManageBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        GlideUtils.loadImage(context,item.userImg,imgHead);
        helper.setText(R.id.txt_comment_name,item.userNickname);
        ImageView imgStart= helper.getView(R.id.img_comment_start);
        // Levels "1" to "4" pick matching images; any other value, including null, shows the
        // five-star image.
        if ("1".equals(item.commentLevel)){
            imgStart.setImageResource(R.drawable.comment_manage_start_1);
        }else if ("2".equals(item.commentLevel)){
            imgStart.setImageResource(R.drawable.comment_manage_start_2);
        }else if ("3".equals(item.commentLevel)){
            imgStart.setImageResource(R.drawable.comment_manage_start_3);
        }else if ("4".equals(item.commentLevel)){
            imgStart.setImageResource(R.drawable.comment_manage_start_4);
        }else {
            imgStart.setImageResource(R.drawable.comment_manage_start_5);
        }
        helper.setText(R.id.txt_comment_time,item.commentTime);
        TextView txtComment=helper.getView(R.id.txt_comment);
        // The comment view is hidden when there is no text instead of showing an empty line.
        if (!CommonUtils.isStrEmpty(item.comment)){
            helper.setText(R.id.txt_comment,item.comment);
            txtComment.setVisibility(View.VISIBLE);
        }else {
            txtComment.setVisibility(View.GONE);
        }
        if (!CommonUtils.isStrEmpty(item.commentReply)){
            helper.setText(R.id.txt_reply,item.commentReply);
        }else {
            // Cleared explicitly so a recycled row does not show the previous comment's reply.
            helper.setText(R.id.txt_reply,"");
        }
        //渲染图片 item
        if (item.resGoodsCommentImgs!=null&&item.resGoodsCommentImgs.size()>0){
            RecyclerView recyclerView=helper.getView(R.id.recycler_comment_img);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            CommentImgAdapter imgAdapter=new CommentImgAdapter(context,item.resGoodsCommentImgs);
            recyclerView.setAdapter(imgAdapter);
        }else {
            RecyclerView recyclerView=helper.getView(R.id.recycler_comment_img);
            // Detaching the adapter removes images a recycled row kept from another comment.
            recyclerView.setAdapter(null);
        }
        // Registers both buttons so the host's OnItemChildClickListener learns which comment and
        // which action was tapped.
        helper.addOnClickListener(R.id.txt_comment_delete).addOnClickListener(R.id.txt_reply_ok);
    }
}
