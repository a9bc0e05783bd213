/*
 * Small static helpers over the system clock in the default time zone. They give the current year,
 * the current epoch milliseconds and a date string to the minute.
 */
package com.telnotix.amdphone.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具：当前年份、毫秒时间戳、"yyyy-MM-dd HH:mm" 格式化
 */
public class DateUtils {

    /**
     * 格式化为 yyyy-MM-dd HH:mm，date 为 null 时取当前时间
     */
    public static String formatYMDHM(Date date) {
        if (date == null) {
            date = new Date();
        }
        // A new SimpleDateFormat is built on each call because that class is not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 当前年份，如 2024
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前时间的毫秒时间戳
     */
    public static long getTimeForMS() {
        return System.currentTimeMillis();
    }
}
