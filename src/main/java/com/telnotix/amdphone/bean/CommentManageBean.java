/*
 * Holds one goods comment with reviewer nickname and image, level, time, text and reply. It is
 * Serializable.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;
import java.util.List;

public class CommentManageBean implements Serializable {
    public String id;
    public String goodsId;
    public String goodsName;
    public String userNickname;
    public String userImg;
    public String commentLevel;
    public String commentTime;
    public String comment;
    /**
     * imageUrl is a single string kept apart from the resGoodsCommentImgs list, so a comment can
     * carry both.
     */
    public String imageUrl;
    public List<CommentManageImgItem> resGoodsCommentImgs;
    public String commentReply;
}
