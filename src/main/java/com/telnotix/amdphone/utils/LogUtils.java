/*
 * Thin wrappers over android.util.Log that fall back to one app tag; a null message is logged as
 * the text "null".
 */
package com.telnotix.amdphone.utils;

import android.util.Log;

/**
 * 日志输出，默认标签为 amdphone。
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "amdphone";

    public static void defaultLog(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void defaultLog(Throwable e) {
        Log.e(DEFAULT_TAG, String.valueOf(e), e);
    }

    public static void log(String tag, String msg) {
        Log.d(CommonUtils.isStrEmpty(tag) ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
