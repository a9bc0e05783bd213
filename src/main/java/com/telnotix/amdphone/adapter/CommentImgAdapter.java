/*
 * Loads one comment image per row into an ImageView through GlideUtils; used as the horizontal
 * nested list inside each CommentManageAdapter row.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.CommentManageImgItem;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * describe: 商品评论图片列表-适配器
 */
public class CommentImgAdapter  extends BaseQuickAdapter<CommentManageImgItem, BaseViewHolder> {
    Context context;
    public CommentImgAdapter(Context context,  List<CommentManageImgItem> data) {
        super(R.layout.comment_img_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentManageImgItem item) {
        ImageView img = helper.getView(R.id.img_comment_item);
        GlideUtils.loadImage(context,item.imgUrl,img);
    }
}
