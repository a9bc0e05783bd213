// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface): sharing handed on to Intent.ACTION_SEND.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class JShareInterface {
    /** JShare's action code of a share. */
    private static final int ACTION_SHARE = 9;

    /**
     * Sends the title, text and url with Intent.ACTION_SEND (the platform name goes along as an
     * extra), then reports onComplete; onError when no app can take it.
     */
    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platName);
        try {
            Context context = currentApplication();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, params.getTitle());
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(params.getText())) {
                text.append(params.getText());
            }
            if (!TextUtils.isEmpty(params.getUrl())) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(params.getUrl());
            }
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            intent.putExtra("platform", platName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(platform, ACTION_SHARE, -1, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** The app's Application, found through the framework since share() is given no Context. */
    private static Context currentApplication() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        return (Context) activityThread.getMethod("currentApplication").invoke(null);
    }
}
