/*
 * Builds a confirm dialog that slides up from the bottom of the screen, with a prompt line above a
 * confirm button and a cancel button. newInstance stores the texts and the cancelable flag in the
 * arguments and keeps the listener in a plain field. onCreateDialog reads them back and puts
 * default labels in place of blanks. Both buttons, and a cancel by back key or outside tap, take
 * the listener and clear the field before calling it, so one dialog reports to its listener at
 * most once.
 */
package com.telnotix.amdphone.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.BottomDialogListener;
import com.telnotix.amdphone.utils.LogUtils;

/**
 * 从屏幕底部弹出的确认框：一行提示文字，下面是确认按钮和取消按钮。文字和能否取消放在 arguments 里，
 * 回调是普通字段。
 */
public class BottomDialogFragment extends android.support.v4.app.DialogFragment {

    private BottomDialogListener mListener;
    /**
     * Defaults to true. newInstance copies the flag here as well as into the arguments, and
     * onCreateDialog falls back to this value only when the arguments are missing or lack the key.
     */
    private boolean mCancelable = true;

    /**
     * @param okTxt      确认按钮文字
     * @param cancelTxt  取消按钮文字
     * @param title      提示文字
     * @param cancelable false 时返回键和点外面都不能关闭
     */
    public static BottomDialogFragment newInstance(String okTxt, String cancelTxt, String title, boolean cancelable, BottomDialogListener listener) {
        BottomDialogFragment frag = new BottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("okTxt", okTxt);
        bundle.putString("cancelTxt", cancelTxt);
        bundle.putString("title", title);
        bundle.putBoolean("cancelable", cancelable);
        frag.setArguments(bundle);
        frag.mCancelable = cancelable;
        frag.mListener = listener;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.bottom_dialog_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        Bundle args = getArguments();
        // The arguments are null when the fragment was made without newInstance; then all three
        // texts are null and the defaults below apply.
        String title = args == null ? null : args.getString("title");
        String okTxt = args == null ? null : args.getString("okTxt");
        String cancelTxt = args == null ? null : args.getString("cancelTxt");
        // A null or empty title hides the view completely instead of leaving a blank line above
        // the buttons.
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A null or empty label falls back to the default text, so a button never shows up blank.
        tvSure.setText(okTxt != null && okTxt.length() > 0 ? okTxt : "确定");
        tvCancel.setText(cancelTxt != null && cancelTxt.length() > 0 ? cancelTxt : "取消");

        tvSure.setOnClickListener(new PreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and cleared before dismiss, so a repeated tap, the other
                // button or a later onCancel finds null and the listener fires only once; it is
                // called after the dialog is asked to close.
                BottomDialogListener listener = mListener;
                mListener = null;
                dismiss();
                if (listener != null) {
                    listener.clickListener();
                }
            }
        }));
        tvCancel.setOnClickListener(new PreventContinuousClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialogListener listener = mListener;
                mListener = null;
                dismiss();
                if (listener != null) {
                    listener.cancelListener();
                }
            }
        }));

        // The key from the arguments wins; mCancelable is only the fallback.
        // DialogFragment.setCancelable decides whether the back key and outside taps may close the
        // dialog.
        setCancelable(args == null ? mCancelable : args.getBoolean("cancelable", mCancelable));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus full width and wrapped height makes the content a strip along
            // the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * 返回键或点外面关闭（只在可取消时发生）算作取消。
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is taken and cleared the same way as in the button handlers, so a cancel
        // after a button tap reports nothing.
        super.onCancel(dialog);
        BottomDialogListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.cancelListener();
        }
    }

    /**
     * 状态已保存后再关闭会抛异常，这里只记日志。
     */
    @Override
    public void dismiss() {
        // Both button handlers go through this override, so a tap arriving after the state was
        // saved only logs the exception.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.defaultLog(e);
        }
    }
}
