/*
 * Colors the text of a string from a start index to its end.
 */
package com.telnotix.amdphone.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 文字颜色工具类
 */

public class SpannableUtils {
    public static SpannableStringBuilder getColor(int color, int begin, String str) {
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_INCLUSIVE also colors text later appended at the end; begin must lie
        // within 0 to str.length() or setSpan throws. getColor(c, 3, "No.123") colors "123".
        mSpannable.setSpan(span, begin, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return mSpannable;
    }

    /**
     * 红色
     * @param begin 开始位置
     * @param str 右左字符串
     */
    public static SpannableStringBuilder getRed(int begin, String str) {
        return getColor(Color.RED,begin,str);
    }
}
