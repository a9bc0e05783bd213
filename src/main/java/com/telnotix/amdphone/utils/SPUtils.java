/*
 * Uses the application context, so every caller shares the same default preferences whatever
 * context it passes.
 */
package com.telnotix.amdphone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 全应用共用的一份 SharedPreferences（登录信息、开关等都存在这里）。
 */
public class SPUtils {

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
