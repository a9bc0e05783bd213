// Stand-in for Tencent LiteAV's preview view (com.tencent.rtmp.ui.TXCloudVideoView): a plain black frame; there is no camera picture.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private boolean showLog;
    private boolean paused;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Whether the push figures are shown over the picture. */
    public void showLog(boolean show) {
        showLog = show;
    }

    public boolean isShowLog() {
        return showLog;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
        removeAllViews();
    }

    public boolean isPaused() {
        return paused;
    }
}
