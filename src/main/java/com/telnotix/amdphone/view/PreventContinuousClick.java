/*
 * Wraps a click listener and forwards a click only when at least 1000 ms have passed since the
 * last forwarded one. lastClick starts at 0, so the first click always passes. Ignored clicks do
 * not move lastClick: clicks at t, t+600 and t+1000 forward the first and the last. Math.abs also
 * keeps the gap check working if the clock steps backwards.
 */
package com.telnotix.amdphone.view;

import android.view.View;

import com.telnotix.amdphone.utils.LogUtils;

/**
 *防止频繁点击
 */
public class PreventContinuousClick implements View.OnClickListener {

    private long lastClick;
    private static final long DEFAULT_DELAY_TIME = 1000;
    private View.OnClickListener onClickListener;

    public PreventContinuousClick(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClick) >= DEFAULT_DELAY_TIME) {
            onClickListener.onClick(v);
            lastClick = now;
        } else {
            //认为是频繁点击，不再处理
            LogUtils.defaultLog("忽略频繁点击");
        }
    }


}
