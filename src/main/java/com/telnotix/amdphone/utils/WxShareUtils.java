/*
 * Shares a title, description and link as plain text, aimed directly at WeChat's friend or
 * timeline share screen. When that screen cannot be resolved, it falls back to the system chooser.
 */
package com.telnotix.amdphone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 微信分享：把标题、描述和链接作为文本分享给微信好友或朋友圈（系统分享 Intent.ACTION_SEND）。
 * 手机上没有微信时改用系统分享选择框。
 */
public class WxShareUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";
    //微信的好友分享、朋友圈分享界面
    private static final String WX_SHARE_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_SHARE_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    /**
     * 分享网页链接
     *
     * @param context     上下文
     * @param imgUrl      缩略图地址（文本分享不带图片，只作说明）
     * @param url         网页链接
     * @param title       标题
     * @param description 描述
     * @param toFriend    true 分享给好友，false 分享到朋友圈
     */
    public static void shareWx(Context context, String imgUrl, String url, String title,
                               String description, boolean toFriend) {
        // Builds title, description and link on separate lines, skipping empty parts: title "A",
        // no description and url "u" give "A\nu".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append("\n");
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append("\n");
        }
        text.append(url);
        // The image address is only logged, because a text share carries no picture.
        AMDLoger.e("shareWx: " + url + " img: " + imgUrl);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setComponent(new ComponentName(WX_PACKAGE, toFriend ? WX_SHARE_FRIEND : WX_SHARE_TIMELINE));

        //Intent.resolveActivity 对指定了组件的 Intent 直接返回该组件，需问 PackageManager 是否装有微信
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            //未安装微信
            intent.setComponent(null);
            // The component is removed first, so the chooser lists every app that accepts
            // text/plain.
            intent = Intent.createChooser(intent, "分享到");
        }
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
