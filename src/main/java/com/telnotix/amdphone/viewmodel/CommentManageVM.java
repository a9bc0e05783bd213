/*
 * Fetches a store's comments page by page and deletes single comments, reporting each outcome to
 * CommentManageView. Tag 1 is the listing, whose reply is parsed into CommentManageInfo. Tag 2 is
 * the delete, which only reports status 1 for success or 2 for failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.CommentManageInfo;
import com.telnotix.amdphone.viewbase.CommentManageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentManageVM extends BaseVM {
    private CommentManageView commentManageView;

    public CommentManageVM(CommentManageView commentManageView) {
        this.commentManageView = commentManageView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:
                CommentManageInfo commentManageInfo = new Gson().fromJson(result, CommentManageInfo.class);
                commentManageView.getCommentManageResult(1, commentManageInfo);
                break;
            case 2:
                commentManageView.deleteCommentResult(1);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                commentManageView.getCommentManageResult(2, null);
                break;
            case 2:
                commentManageView.deleteCommentResult(2);
                break;

        }
    }

    public void getCommentInfo(String pageNo, String storeId, String token) {
        httpMap.clear();
        httpMap.put("pageNo", pageNo);
        httpMap.put("storeId", storeId);
        // No page size is sent here, unlike the other paged requests in these view models.
        postHttp((Context) commentManageView, false, HostConst.GET_COMMENT_INFO, 1, token);
    }

    /**
     * Builds its own parameter map instead of using httpMap, so that ids can be sent as a JSON
     * array.
     */
    public void deleteComment(String id, String token) {
        HashMap<String, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(id);
        // toJsonTree turns a single id "7" into the JSON array ["7"], so the server receives a
        // list even for one comment.
        params.put("ids", new Gson().toJsonTree(ids));
        postHttp((Context) commentManageView, false, HostConst.DELETE_COMMENT, 2, token, params);
    }
}
