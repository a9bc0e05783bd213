/*
 * Hides the system soft keyboard and provides a custom number pad for entering amounts. The
 * constructor inflates the pad and adds it to the bottom of the activity's content frame. attachTo
 * binds one EditText, suppresses the system keyboard for it and shows the pad. onClick routes OK
 * and clear to the OnOkClick callback and passes digits and the dot to insert, which enforces the
 * amount format.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/**
 * 键盘工具：隐藏系统软键盘；以及金额输入用的数字键盘（0-9、小数点、清除、确定），
 * 显示在 Activity 底部，输入到 attachTo 绑定的 EditText。
 */
public class KeyboardUtil implements View.OnClickListener {

    private Activity activity;
    private View keyboardView;
    private EditText editText;
    private OnOkClick onOkClick;

    /**
     * 隐藏系统软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
        keyboardView = LayoutInflater.from(activity).inflate(R.layout.keyboard_number, null, false);
        // Every id listed here must exist in the keyboard_number layout, because each lookup
        // result is used directly.
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
                R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_dot, R.id.key_clear, R.id.key_ok};
        for (int key : keys) {
            keyboardView.findViewById(key).setOnClickListener(this);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
    }

    /**
     * 把数字键盘绑定到输入框并显示，系统软键盘不再为它弹出
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
        hideKeyboard(activity, editText);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    @Override
    public void onClick(View view) {
        // Key presses before attachTo has bound an input are ignored.
        if (editText == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.key_ok) {
            if (onOkClick != null) {
                onOkClick.onOkClick();
            }
        } else if (id == R.id.key_clear) {
            // Clear empties the whole field instead of deleting a single character.
            editText.setText("");
            if (onOkClick != null) {
                onOkClick.onRemove();
            }
        } else {
            if (onOkClick != null && !onOkClick.onInsert()) {
                return;
            }
            // Digit keys are TextViews whose label is the digit they insert.
            insert(id == R.id.key_dot ? "." : ((TextView) view).getText().toString());
        }
    }

    /**
     * 在光标处插入一个字符；金额最多一个小数点、两位小数
     */
    private void insert(String str) {
        Editable editable = editText.getText();
        String text = editable.toString();
        // A dot is refused if one already exists, and on an empty field it becomes "0.". A digit
        // is refused once two decimals exist: for "12.34", length 5 minus dot index 2 is 3, so it
        // is rejected, while "12.3" gives 2 and takes one more. This count ignores where the
        // cursor is.
        int dot = text.indexOf(".");
        if (".".equals(str)) {
            if (dot >= 0) {
                return;
            }
            if (text.length() == 0) {
                str = "0.";
            }
        } else if (dot >= 0 && text.length() - dot > 2) {
            return;
        }
        int start = editText.getSelectionStart();
        // With no selection (-1), the character is appended at the end.
        if (start < 0) {
            start = editable.length();
        }
        editable.insert(start, str);
    }

    /**
     * 数字键盘的按键回调
     */
    public interface OnOkClick {
        /**
         * 确定
         */
        void onOkClick();

        /**
         * 输入一个字符前调用，返回 false 时不输入
         */
        boolean onInsert();

        /**
         * 清除后调用
         */
        void onRemove();
    }
}
