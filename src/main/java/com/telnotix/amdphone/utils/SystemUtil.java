package com.telnotix.amdphone.utils;

import android.os.Build;

/**
 * 手机系统信息。
 */
public class SystemUtil {

    /**
     * 手机厂商，如 "Xiaomi"。
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
