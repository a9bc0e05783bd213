/*
 * Screen metrics come from Resources.getSystem(), so no Context is needed.
 * hideInputWhenTouchOtherView tests a press against on-screen rectangles built by isTouchView. It
 * hides the keyboard only when the press lands outside both the focused EditText and the excluded
 * views.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 屏幕尺寸、dp 换算，以及点输入框以外的地方时收起软键盘。
 */
public class DisplayUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 按下的位置不在当前获得焦点的输入框内，也不在 excludeViews（可为 null）内时，收起软键盘。
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews) {
        // Only the initial press is checked, so moves and releases never hide the keyboard.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (excludeViews != null) {
            for (View view : excludeViews) {
                if (isTouchView(view, ev)) {
                    return;
                }
            }
        }
        View focus = activity.getCurrentFocus();
        // Nothing happens when the focused view is not an EditText or when the press falls inside
        // it.
        if (focus instanceof EditText && !isTouchView(focus, ev)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    private static boolean isTouchView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The bounds are in screen coordinates to match getRawX and getRawY; Rect.contains treats
        // the right and bottom edges as outside.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
