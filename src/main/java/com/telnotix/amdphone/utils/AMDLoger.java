/*
 * Both logging methods have empty bodies, so every call discards its arguments.
 */
package com.telnotix.amdphone.utils;

/**
 * Log控制器，正式版不打印log
 */

public class AMDLoger {
    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
