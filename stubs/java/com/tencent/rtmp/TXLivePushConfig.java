// Stand-in for Tencent LiteAV's push settings (com.tencent.rtmp.TXLivePushConfig): holds the values the pusher is given; no encoder behind them.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    int videoEncodeGop = 3;
    int videoResolution = 1;
    int homeOrientation = 1;
    int hardwareAcceleration = 2;
    boolean touchFocus = true;
    boolean enableZoom = false;
    int pauseFlag = 1;
    int pauseTime = 300;
    int pauseFps = 5;
    Bitmap pauseImg;
    Bitmap watermark;
    float watermarkX;
    float watermarkY;
    float watermarkWidth;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    /** 0: home button right (landscape), 1: home button below (portrait), 2: left, 3: above. */
    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    /** 0: software encoding, 1: hardware encoding, 2: automatic. */
    public void setHardwareAcceleration(int accel) {
        hardwareAcceleration = accel;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    /** The picture pushed while the pusher is paused. */
    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    /** How long (seconds) and at what frame rate the pause picture is pushed. */
    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    /** x, y and width are fractions of the video size. */
    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }
}
