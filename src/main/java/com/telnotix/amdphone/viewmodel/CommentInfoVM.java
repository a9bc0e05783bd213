/*
 * Posts a comment message for a given id and tells CommentInfoView whether it succeeded. A success
 * calls addCommentResult(1) and a failure calls addCommentResult(2); the response body is not
 * read.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.viewbase.CommentInfoView;

public class CommentInfoVM extends BaseVM {
    private CommentInfoView commentInfoView;

    public CommentInfoVM(CommentInfoView commentInfoView) {
        this.commentInfoView = commentInfoView;
    }

    @Override
    public void loadSuccess(String result, int method) {
        switch (method) {
            case 1:
                commentInfoView.addCommentResult(1);
                break;

        }
    }

    @Override
    public void loadFailure(String result, int method) {
        switch (method) {
            case 1:
                commentInfoView.addCommentResult(2);
                break;

        }
    }

    /**
     * Clears httpMap first so that only id and msg are sent.
     */
    public void addComment(String id, String msg, String token) {
        httpMap.clear();
        httpMap.put("id", id);
        httpMap.put("msg", msg);
        postHttp((Context) commentInfoView, false, HostConst.ADD_COMMENT, 1, token);
    }
}
