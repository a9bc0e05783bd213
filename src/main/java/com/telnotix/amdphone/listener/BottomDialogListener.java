/*
 * Implementers handle the dialog's confirming action in clickListener and its cancelling action in
 * cancelListener.
 */
package com.telnotix.amdphone.listener;

/**
 * 底部两按钮弹框（BottomDialogFragment）的回调：确认按钮和取消按钮。
 */
public interface BottomDialogListener {
    void clickListener();

    void cancelListener();
}
