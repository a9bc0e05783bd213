/*
 * Static helpers shared across screens: blank checks, toasts, two-decimal money strings, thread
 * switching, device and app identifiers, and two dialogs. Thread switching goes through one
 * main-thread Handler and one cached thread pool, both created when the class loads and kept for
 * the life of the process. The money formatters build a BigDecimal from the text form of the
 * number, so a double is rounded by its printed digits. showPasswordWindow inflates
 * password_window into a popup, checks the typed text itself and calls back only on an exact
 * match.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.EditConfirm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * 通用工具：字符串判空、提示、金额格式化、线程切换、设备信息和几个通用弹框。
 */
public class CommonUtils {

    /**
     * Bound to the main Looper, so posts reach the UI thread whichever thread calls
     * runOnMainThread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, so tasks given to
     * runOnSubThread run with no ordering between them.
     */
    private static final ExecutorService SUB_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * 极光推送的别名和标签只允许字母、数字、汉字、下划线和 !@#$&*+=.|
     */
    private static final Pattern TAG_ALIAS_PATTERN = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * null、空串和只有空白的串都算空。
     */
    public static boolean isStrEmpty(String str) {
        // trim() strips every character up to U+0020, so strings holding only tabs or newlines
        // count as empty too.
        return str == null || str.trim().length() == 0;
    }

    public static void showToast(Context context, String msg) {
        // A null context only skips the toast.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 金额保留两位小数（四舍五入），如 12 -> "12.00"。
     */
    public static String prizeFormat(double price) {
        // Going through String.valueOf keeps the printed digits. 2.675 becomes "2.675" and rounds
        // to "2.68", while new BigDecimal(2.675) holds a value just under 2.675 and would give
        // "2.67". NaN or infinity makes the constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 字符串金额保留两位小数；空串或不是数字时为 "0.00"。
     */
    public static String prizeFormat(String price) {
        if (isStrEmpty(price)) {
            return "0.00";
        }
        try {
            // HALF_UP rounds ties away from zero, so "-1.005" gives "-1.01".
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "12a", falls back to "0.00" instead of throwing.
            return "0.00";
        }
    }

    /**
     * 保留两位小数，多出的部分一律进位（手续费用），如 1.231 -> "1.24"。
     */
    public static String prizeFormatForUp(double price) {
        // UP rounds away from zero, so negatives grow in size too: -1.231 gives "-1.24", while a
        // value already at two decimals, such as 1.2, stays "1.20".
        return new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.UP).toPlainString();
    }

    public static void runOnMainThread(Runnable runnable) {
        // This always posts, even when called on the main thread, so the runnable runs after the
        // current message and never inline.
        MAIN_HANDLER.post(runnable);
    }

    public static void runOnSubThread(Runnable runnable) {
        SUB_EXECUTOR.execute(runnable);
    }

    /**
     * 让输入框获得焦点并弹出软键盘。
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        // Focus is requested first because the input method is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 外部存储是否可用。
     */
    public static boolean hasSDcard() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 本机的 IPv4 地址（第一个非回环地址），取不到时为空串。
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces and addresses are scanned in the order the system gives them; the first
            // non-loopback IPv4 address wins, and IPv6 addresses are skipped.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A socket error is only logged, and the method falls through to the empty string.
            LogUtils.defaultLog(e);
        }
        return "";
    }

    /**
     * 设备标识：ANDROID_ID，取不到时用系统序列号。
     */
    public static String getSystemSn(Context context) {
        String sn = null;
        try {
            sn = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtils.defaultLog(e);
        }
        // A blank ANDROID_ID, or a failed lookup that left sn null, falls back to Build.SERIAL.
        if (isStrEmpty(sn)) {
            sn = Build.SERIAL;
        }
        // The result is never null, so callers can use it directly.
        return sn == null ? "" : sn;
    }

    /**
     * 当前应用的版本名，取不到时为空串。
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package info without a versionName also gives an empty string.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.defaultLog(e);
            return "";
        }
    }

    /**
     * 极光推送的别名/标签是否合法。
     */
    public static boolean isValidTagAndAlias(String s) {
        // Empty input is rejected before matching. The pattern needs at least one allowed
        // character, and a single character outside the set, such as a space or '-', fails the
        // whole string.
        return !TextUtils.isEmpty(s) && TAG_ALIAS_PATTERN.matcher(s).matches();
    }

    /**
     * 确认/取消两个按钮的提示框，点确定时回调 listener，取消只关闭。
     */
    public static void commonDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        // context should be an Activity, since an AlertDialog needs a window to attach to. A null
        // listener still closes the dialog on confirm, because AlertDialog buttons dismiss it by
        // default.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * 输入密码的弹框：输入与 password 相同时关闭弹框并回调 listener.confirm()，否则提示密码错误。
     *
     * @param parent   弹框显示在它的中间
     * @param title    弹框标题
     * @param password 正确的密码
     */
    public static void showPasswordWindow(final Activity activity, View parent, String title, final String password, final EditConfirm listener) {
        View contentView = View.inflate(activity, R.layout.password_window, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        final EditText etPwd = (EditText) contentView.findViewById(R.id.et_pwd);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        final PopupWindow window = PopupUtils.superPopup(activity, contentView, PopupUtils.POPUP_CENTER, false, false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses; the listener is not called.
                window.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etPwd.getText().toString();
                // Blank input, including input of only spaces, is refused before any comparison.
                if (isStrEmpty(input)) {
                    showToast(activity, "请输入密码");
                } else if (!input.equals(password)) {
                    showToast(activity, "密码错误");
                    // The field is cleared after a mismatch so the next attempt starts empty.
                    etPwd.setText("");
                } else {
                    // The window is dismissed before the callback, so confirm() runs with the
                    // popup already closed.
                    window.dismiss();
                    if (listener != null) {
                        listener.confirm();
                    }
                }
            }
        });
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(activity, true);
        // Posted so the keyboard request runs on a later pass of the message loop, after the popup
        // has been shown.
        etPwd.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(activity, etPwd);
            }
        });
    }
}
