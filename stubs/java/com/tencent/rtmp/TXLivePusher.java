// Stand-in for Tencent LiteAV's RTMP pusher (com.tencent.rtmp.TXLivePusher): no camera, no encoder, no network.
// It keeps the settings it is given, remembers the push URL, reports the push-begin events to the listener on the
// main looper and says it is pushing between startPusher and stopPusher.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private static final String TAG = "TXLivePusher";

    /** Event ids sent to the push listener (negative ids are errors). */
    public static final int PUSH_EVT_CONNECT_SUCC = 1001;
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_EVT_OPEN_CAMERA_SUCC = 1003;
    /** Sent by this stand-in when a push is stopped while a listener is still set. */
    public static final int PUSH_EVT_PUSH_STOP = 1009;
    public static final int PUSH_ERR_INVALID_ADDRESS = -5;

    /** Told when background music starts, moves on and ends. */
    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    /** Receives the picture asked for with snapshot. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private OnBGMNotify bgmNotify;
    private TXCloudVideoView previewView;

    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean flashOn;
    private boolean mute;
    private boolean mirror;
    private int renderRotation;
    private int videoQuality = 2;
    private boolean autoAdjustBitrate;
    private boolean autoAdjustResolution;
    private int reverbType;
    private int voiceChangerType;
    private String bgmUrl;
    private boolean bgmPaused;
    private float bgmVolume = 1f;
    private float micVolume = 1f;
    private float bgmPitch;

    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddinessLevel;
    private float exposureCompensation;
    private int faceSlimLevel;
    private int eyeScaleLevel;
    private int noseSlimLevel;
    private int chinLevel;
    private int faceVLevel;
    private int faceShortLevel;
    private Bitmap filter;
    private float specialRatio;
    private String motionTmpl;
    private String greenScreenFile;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        bgmNotify = notify;
    }

    /**
     * Starts the push to an rtmp:// URL: returns 0 and reports "connected" (1001) and "push begun" (1002) to the
     * listener; returns -5 for an empty or non-RTMP URL.
     */
    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            TXLog.e(TAG, "startPusher: invalid url " + url);
            return PUSH_ERR_INVALID_ADDRESS;
        }
        pushUrl = url.trim();
        pushing = true;
        paused = false;
        TXLog.i(TAG, "startPusher: " + pushUrl);
        // Both events are queued at once and no server is contacted. The LiteAV pusher reports
        // them only after it has connected to the server and finished the handshake.
        sendEvent(PUSH_EVT_CONNECT_SUCC, "已经连接推流服务器");
        sendEvent(PUSH_EVT_PUSH_BEGIN, "与服务器握手完毕,开始推流");
        return 0;
    }

    public void stopPusher() {
        if (!pushing) {
            return;
        }
        TXLog.i(TAG, "stopPusher: " + pushUrl);
        pushing = false;
        paused = false;
        sendEvent(PUSH_EVT_PUSH_STOP, "推流已停止");
    }

    public boolean isPushing() {
        return pushing;
    }

    /** The URL of the running (or last) push. */
    public String getPushUrl() {
        return pushUrl;
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        previewing = true;
        // 1003 is reported without any camera being opened, whereas LiteAV reports it once the
        // camera has actually opened.
        sendEvent(PUSH_EVT_OPEN_CAMERA_SUCC, "打开摄像头成功");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewing = false;
        if (clearLastFrame) {
            previewView = null;
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean turnOnFlashLight(boolean enable) {
        // Only the back camera has a flash.
        flashOn = enable && !frontCamera;
        return flashOn == enable;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * Picks a preset: 1 standard (360p), 2 high (540p), 3 super (720p), 4 big co-anchor (540p), 5 small co-anchor
     * (320x480), 6 realtime (360p).
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
        autoAdjustBitrate = adjustBitrate;
        autoAdjustResolution = adjustResolution;
        switch (quality) {
            case 1:
            case 6:
                config.setVideoResolution(0);
                break;
            case 2:
            case 4:
                config.setVideoResolution(1);
                break;
            case 3:
                config.setVideoResolution(2);
                break;
            case 5:
                config.setVideoResolution(6);
                break;
            default:
                break;
        }
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        // The levels are only stored and the picture does not change, whereas LiteAV applies them
        // to the previewed and pushed picture.
        beautyStyle = style;
        this.beautyLevel = beautyLevel;
        whitenessLevel = whiteningLevel;
        ruddinessLevel = ruddyLevel;
        return true;
    }

    public void setExposureCompensation(float value) {
        exposureCompensation = value;
    }

    public boolean setFaceSlimLevel(int level) {
        faceSlimLevel = level;
        return true;
    }

    public boolean setEyeScaleLevel(int level) {
        eyeScaleLevel = level;
        return true;
    }

    public boolean setNoseSlimLevel(int level) {
        noseSlimLevel = level;
        return true;
    }

    public boolean setChinLevel(int level) {
        chinLevel = level;
        return true;
    }

    public boolean setFaceVLevel(int level) {
        faceVLevel = level;
        return true;
    }

    public boolean setFaceShortLevel(int level) {
        faceShortLevel = level;
        return true;
    }

    public void setFilter(Bitmap bmp) {
        filter = bmp;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void setMotionTmpl(String path) {
        motionTmpl = path;
    }

    public boolean setGreenScreenFile(String file) {
        greenScreenFile = file;
        return true;
    }

    public void setReverb(int type) {
        reverbType = type;
    }

    public void setVoiceChangerType(int type) {
        voiceChangerType = type;
    }

    /** Records the track and reports its start; nothing is played, so no progress or completion follows. */
    public boolean playBGM(String path) {
        bgmUrl = path;
        bgmPaused = false;
        final OnBGMNotify notify = bgmNotify;
        if (notify != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notify.onBGMStart();
                }
            });
        }
        return path != null;
    }

    public boolean stopBGM() {
        bgmUrl = null;
        bgmPaused = false;
        return true;
    }

    public boolean pauseBGM() {
        bgmPaused = bgmUrl != null;
        return true;
    }

    public boolean resumeBGM() {
        bgmPaused = false;
        return true;
    }

    public boolean setBGMVolume(float volume) {
        bgmVolume = volume;
        return true;
    }

    public boolean setMicVolume(float volume) {
        micVolume = volume;
        return true;
    }

    public void setBGMPitch(float pitch) {
        bgmPitch = pitch;
    }

    /** Hands a black picture of the preview's size (or 360x640) to the listener on the main looper. */
    public void snapshot(final ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        int w = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 360;
        int h = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 640;
        // The listener gets a new blank bitmap of that size, whereas LiteAV hands back a frame
        // captured from the video.
        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(bmp);
            }
        });
    }

    private void sendEvent(final int event, String msg) {
        final ITXLivePushListener listener = pushListener;
        if (listener == null) {
            return;
        }
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", msg);
        param.putLong("EVT_TIME", System.currentTimeMillis());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPushEvent(event, param);
            }
        });
    }
}
