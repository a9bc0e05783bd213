/*
 * Declares two callbacks with an int result code; only the first also carries CommentManageInfo.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.CommentManageInfo;

public interface CommentManageView {
    void getCommentManageResult(int result, CommentManageInfo inputInfo);
    void deleteCommentResult(int result);
}
