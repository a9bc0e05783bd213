/*
 * Shows a titled message dialog with one or two text buttons, an optional checkbox and an optional
 * Back-key callback. The static factories store the dialog kind and its texts in the arguments
 * Bundle, and set the listeners and flags directly on the new instance. onCreateDialog later reads
 * that Bundle, inflates the layout, fills in default texts and wires the buttons to those fields.
 * Each button dismisses the dialog first, then runs its listener and drops it. An instance needs
 * its arguments set, normally by a factory, before it is shown, because onCreateDialog reads
 * getArguments() without a null check.
 */
package com.telnotix.amdphone.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.LogUtils;

public class DialogFragment extends android.support.v4.app.DialogFragment {

    /**
     * Dialog kinds stored under "type". onCreateDialog treats 1 and 2 as one-button and hides the
     * cancel view and sub_btn. Every other value, including a missing type read as 0, gives two
     * buttons.
     */
    protected static final int ONE_BTN_DEFAULT_DIALOG = 1;
    protected static final int ONE_BTN_DIALOG = 2;
    protected static final int TWO_BTN_DEFAULT_DIALOG = 3;
    protected static final int TWO_BTN_DIALOG = 4;

    /**
     * The three click listeners are set only by the factories. Each handler nulls its own listener
     * right after calling it, so a listener fires at most once per instance.
     */
    private DialogClickListener mNegativeListener;
    private DialogClickListener mPositiveListener;
    private DialogClickListener mCustomListener;
    /**
     * Attached only when a checkbox text is given. Unlike the click listeners, it is never
     * cleared.
     */
    private CompoundButton.OnCheckedChangeListener mCheckChangeListener;

    /**
     * Passed to setCancelable in onCreateDialog. When false, Back and outside touches do not close
     * the dialog.
     */
    private boolean isCancelable = true;

    /**
     * Initial checked state of the checkbox. Only the ten-argument checkbox factory sets it.
     */
    private boolean defaultCheck = false;

    public DialogFragment() {
        init();
    }

    /**
     * Puts every listener and flag at its default. The factories then overwrite the ones they need
     * after construction.
     */
    private void init() {
        mNegativeListener = null;
        mPositiveListener = null;
        mCustomListener = null;
        mCheckChangeListener = null;
        isCancelable = true;
        defaultCheck = false;
    }

    /**
     * Message only. Title and button fall back to fixed default texts, and with no listener the
     * button just dismisses.
     */
    public static DialogFragment newDefault1BtnInstance(String msg) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", ONE_BTN_DEFAULT_DIALOG);
        bundle.putString("message", msg);
        frag.isCancelable = true;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Uses the same one-button kind as the default factory; only the title, label and positive
     * listener differ.
     */
    public static DialogFragment new1BtnInstance(String title, String msg,
                                                 String ensureStr, DialogClickListener positiveListener) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", ONE_BTN_DEFAULT_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", msg);
        bundle.putString("ensureStr", ensureStr);
        frag.isCancelable = true;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Adds centred message text and a caller-chosen cancelable flag.
     */
    public static DialogFragment new1BtnInstance(String title, String msg,
                                                 String ensureStr, boolean isCenter,
                                                 DialogClickListener positiveListener, boolean cancelable) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", ONE_BTN_DEFAULT_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", msg);
        bundle.putString("ensureStr", ensureStr);
        bundle.putBoolean("isCenter", isCenter);
        frag.isCancelable = cancelable;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Message only, with default title and labels. There is no negative listener, so Cancel only
     * dismisses.
     */
    public static DialogFragment newDefault2BtnInstance(String msg,
                                                        DialogClickListener positiveListener) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DEFAULT_DIALOG);
        bundle.putString("message", msg);
        frag.isCancelable = true;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Full two-button dialog with custom texts and both listeners; always cancelable.
     */
    public static DialogFragment new2BtnInstance(String title, String message,
                                                 String cancelStr, String ensureStr,
                                                 DialogClickListener negativeListener,
                                                 DialogClickListener positiveListener) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        frag.isCancelable = true;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Same as the six-argument form, except the cancelable flag comes from the caller.
     */
    public static DialogFragment new2BtnInstance(String title, String message,
                                                 String cancelStr, String ensureStr,
                                                 DialogClickListener negativeListener,
                                                 DialogClickListener positiveListener, boolean cancelable) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        frag.isCancelable = cancelable;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * 内容居中的情况
     */
    public static DialogFragment new2BtnCenterMsgInstance(String title, String message,
                                                          String cancelStr, String ensureStr,
                                                          DialogClickListener negativeListener,
                                                          DialogClickListener positiveListener) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        // Forced true, so onCreateDialog centres the message horizontally.
        bundle.putBoolean("isCenter", true);
        frag.isCancelable = true;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * 内容居中的情况
     */
    public static DialogFragment new2BtnCenterMsgInstance(String title, String message,
                                                          String cancelStr, String ensureStr,
                                                          DialogClickListener negativeListener,
                                                          DialogClickListener positiveListener,
                                                          boolean cancelable) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        bundle.putBoolean("isCenter", true);
        frag.isCancelable = cancelable;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The checkbox is shown only when checkBoxContext is non-empty. It starts unchecked because
     * defaultCheck keeps its init value.
     */
    public static DialogFragment new2BtnInstanceWithCheckBox(String title, String message,
                                                             String cancelStr, String ensureStr,
                                                             DialogClickListener negativeListener,
                                                             DialogClickListener positiveListener,
                                                             String checkBoxContext,
                                                             CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        bundle.putString("checkContext", checkBoxContext);
        frag.isCancelable = true;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.mCheckChangeListener = checkedChangeListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Also takes the cancelable flag and the checkbox's initial checked state.
     */
    public static DialogFragment new2BtnInstanceWithCheckBox(String title, String message,
                                                             String cancelStr, String ensureStr,
                                                             DialogClickListener negativeListener,
                                                             DialogClickListener positiveListener,
                                                             String checkBoxContext,
                                                             CompoundButton.OnCheckedChangeListener checkedChangeListener,
                                                             boolean cancelable, boolean defaultCheckBox) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        bundle.putString("checkContext", checkBoxContext);
        frag.isCancelable = cancelable;
        frag.defaultCheck = defaultCheckBox;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.mCheckChangeListener = checkedChangeListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * With a non-null customListener, onCreateDialog installs a key listener, and the Back key
     * then calls customListener instead of the normal cancel path.
     */
    public static DialogFragment new2BtnInstanceWithCustomEvent(String title, String message,
                                                                String cancelStr, String ensureStr,
                                                                DialogClickListener negativeListener,
                                                                DialogClickListener positiveListener,
                                                                DialogClickListener customListener,
                                                                boolean cancelable) {
        DialogFragment frag = new DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TWO_BTN_DIALOG);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("ensureStr", ensureStr);
        frag.isCancelable = cancelable;
        frag.mCustomListener = customListener;
        frag.mNegativeListener = negativeListener;
        frag.mPositiveListener = positiveListener;
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Public handle to the checkbox. It is reassigned each time onCreateDialog runs and is null
     * before that.
     */
    public CheckBox cBox;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.base_dialog_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView txContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        cBox = (CheckBox) view.findViewById(R.id.cb_isshow);
        View subBtn = view.findViewById(R.id.sub_btn);
        // Absent string keys come back null and fall through to the defaults below. A Bundle that
        // is missing entirely throws here.
        int type = getArguments().getInt("type");
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        String ensureStr = getArguments().getString("ensureStr");
        String cancelStr = getArguments().getString("cancelStr");
        String checkContext = getArguments().getString("checkContext");
        // Only the one-button six-argument factory and the centred factories store this key; the
        // rest read false.
        boolean isCenter = getArguments().getBoolean("isCenter", false);
        if (isCenter) {
            txContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (type == ONE_BTN_DEFAULT_DIALOG || type == ONE_BTN_DIALOG) {
            tvCancel.setVisibility(View.GONE);
            subBtn.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            subBtn.setVisibility(View.VISIBLE);
            // A null or empty cancel text falls back to a fixed default label.
            if (cancelStr != null && cancelStr.length() > 0) {
                LogUtils.defaultLog("cancelStr == " + cancelStr);
                tvCancel.setText(cancelStr);
            } else {
                tvCancel.setText("取消");
            }
        }

        // When CommonUtils.isStrEmpty reports the text empty, the checkbox is hidden, and neither
        // its state nor its listener is touched.
        if (CommonUtils.isStrEmpty(checkContext)) {
            cBox.setVisibility(View.GONE);
        } else {
            // The checked state is set before the listener is attached, so this initial setChecked
            // does not fire mCheckChangeListener.
            if (defaultCheck) {
                cBox.setChecked(true);
            } else {
                cBox.setChecked(false);
            }
            cBox.setVisibility(View.VISIBLE);
            cBox.setText(checkContext);
            cBox.setOnCheckedChangeListener(mCheckChangeListener);
        }

        // Draws the title in simulated bold by changing the TextView's own paint.
        TextPaint titleTp = tvTitle.getPaint();
        titleTp.setFakeBoldText(true);
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("提示");
        }
        if (message != null && message.length() > 0) {
            txContent.setText(message);
        } else {
            txContent.setText("");
        }
        if (ensureStr != null && ensureStr.length() > 0) {
            tvSure.setText(ensureStr);
        } else {
            tvSure.setText("确定");
        }

        // Shrinks both buttons to 16dp when either caller-given label has 6 or more characters.
        // For example, ensureStr "Confirm" (7) shrinks both buttons, while "OK" with a null
        // cancelStr leaves the layout sizes. The defaults set above are never checked, because the
        // test uses the raw arguments.
        if ((ensureStr != null && ensureStr.length() >= 6)
                || (cancelStr != null && cancelStr.length() >= 6)) {
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvSure.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        // Clicks within 1000 ms of the last accepted one are dropped. The dialog is dismissed
        // before the listener runs, and nulling the listener turns any later accepted click into a
        // plain dismiss.
        tvSure.setOnClickListener(new PreventContinuousClick(new
                                                                     View.OnClickListener() {
                                                                         @Override
                                                                         public void onClick(View v) {
                                                                             dialog.dismiss();
                                                                             if (mPositiveListener != null) {
                                                                                 mPositiveListener.clickListener();
                                                                             }
                                                                             mPositiveListener = null;
                                                                         }
                                                                     }));

        // Mirrors the confirm handler for the negative listener. On one-button dialogs this view
        // is hidden, so it never fires.
        tvCancel.setOnClickListener(new PreventContinuousClick(new
                                                                       View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View v) {
                                                                               dialog.dismiss();
                                                                               if (mNegativeListener != null) {
                                                                                   mNegativeListener.clickListener();
                                                                               }
                                                                               mNegativeListener = null;
                                                                           }
                                                                       }));

        // Stored on the fragment, which applies it to the dialog it manages.
        setCancelable(isCancelable);

        // Every key event dismisses the dialog and is consumed by returning true, so keys never
        // reach the default handling. Only Back runs the custom listener, and that listener is
        // nulled after the first event.
        if (mCustomListener != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    dialog.dismiss();
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            mCustomListener.clickListener();
                            break;
                        default:
                            break;
                    }
                    mCustomListener = null;
                    return true;
                }
            });
        }
        // The view is set as content only after all texts, visibility and listeners are in place.
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.defaultLog(e);
        }
    }

    /**
     * Argument-less callback used for the confirm, cancel and Back-key actions.
     */
    public interface DialogClickListener {
        public void clickListener();
    }

}
