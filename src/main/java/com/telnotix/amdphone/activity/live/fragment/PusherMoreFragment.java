/*
 * Holds nine push options in fields and shows each one as a switch tagged with its key. One shared
 * listener handles every switch: it reads the tag, updates the matching field, tells the listener
 * and saves the options that are kept. loadConfig fills the fields from the preferences; if the
 * host has not called it, onCreateView does so before building the switches, which take their
 * state from the fields. Private mode is only held in memory. The methods that change a switch
 * from outside store their value in a field as well, so they work whether or not the view exists.
 */
package com.telnotix.amdphone.activity.live.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

/**
 * More push options: private mode (pause the picture), mute, portrait, mirror, flash, debug
 * figures, watermark, touch focus and zoom, plus a snapshot button. The options are kept in
 * SharedPreferences ("pusher_more") except private mode, which each push starts without; each
 * change is reported to the listener.
 */
public class PusherMoreFragment extends Fragment {

    /**
     * Name of the preferences file; loadConfig opens it and save writes to it.
     */
    private static final String SP_NAME = "pusher_more";
    /**
     * The same keys are used as preference names and as switch tags, so the shared listener can
     * switch on the constants directly.
     */
    private static final String KEY_MUTE = "mute";
    private static final String KEY_PORTRAIT = "portrait";
    private static final String KEY_MIRROR = "mirror";
    private static final String KEY_FLASH = "flash";
    private static final String KEY_DEBUG = "debug";
    private static final String KEY_WATERMARK = "watermark";
    private static final String KEY_FOCUS = "focus";
    private static final String KEY_ZOOM = "zoom";

    /**
     * Told when an option changes or a snapshot is asked for.
     */
    public interface OnMoreChangeListener {
        void onPrivateModeChange(boolean enable);

        void onMuteAudioChange(boolean enable);

        void onOrientationChange(boolean isPortrait);

        void onMirrorChange(boolean enable);

        void onFlashLightChange(boolean enable);

        void onDebugInfoChange(boolean enable);

        void onWaterMarkChange(boolean enable);

        void onFocusChange(boolean enable);

        void onZoomChange(boolean enable);

        void onClickSnapshot();
    }

    private SharedPreferences mPreferences;
    private OnMoreChangeListener mListener;

    /**
     * Not saved, so each new instance of the fragment starts with private mode off.
     */
    private boolean mPrivateMode = false;
    private boolean mMuteAudio = false;
    /**
     * These starting values match the defaults in loadConfig, so the fragment behaves the same
     * before loading as with an empty preferences file.
     */
    private boolean mPortrait = true;
    private boolean mMirror = false;
    private boolean mFlash = false;
    private boolean mDebugInfo = false;
    private boolean mWaterMark = false;
    private boolean mFocus = false;
    private boolean mZoom = false;
    /**
     * The orientation switch is hidden while the system rotates the screen itself.
     */
    private boolean mOrientationButtonShown = true;

    /**
     * Kept so the state can be changed from outside; null before the view is created and after
     * onDestroyView.
     */
    private Switch mPrivateSwitch;
    private Switch mOrientationSwitch;

    /**
     * Reads the saved options. Defaults: sound on, portrait, no mirror, flash, debug figures,
     * watermark, touch focus or zoom.
     */
    public void loadConfig(Context context) {
        // Once this is set, onCreateView does not load again, so a config loaded by the host and
        // any later changes are kept.
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mMuteAudio = mPreferences.getBoolean(KEY_MUTE, false);
        mPortrait = mPreferences.getBoolean(KEY_PORTRAIT, true);
        mMirror = mPreferences.getBoolean(KEY_MIRROR, false);
        mFlash = mPreferences.getBoolean(KEY_FLASH, false);
        mDebugInfo = mPreferences.getBoolean(KEY_DEBUG, false);
        mWaterMark = mPreferences.getBoolean(KEY_WATERMARK, false);
        mFocus = mPreferences.getBoolean(KEY_FOCUS, false);
        mZoom = mPreferences.getBoolean(KEY_ZOOM, false);
    }

    public void setMoreChangeListener(OnMoreChangeListener listener) {
        mListener = listener;
    }

    /**
     * Whether the system's auto-rotate setting is on.
     */
    public boolean isActivityCanRotation(Context context) {
        // A missing setting reads as 0, which counts as rotation off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public boolean isPrivateMode() {
        return mPrivateMode;
    }

    public boolean isMuteAudio() {
        return mMuteAudio;
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    public boolean isMirrorEnable() {
        return mMirror;
    }

    public boolean isFlashEnable() {
        return mFlash;
    }

    public boolean isDebugInfo() {
        return mDebugInfo;
    }

    public boolean isWaterMarkEnable() {
        return mWaterMark;
    }

    public boolean isFocusEnable() {
        return mFocus;
    }

    public boolean isZoomEnable() {
        return mZoom;
    }

    /**
     * Turns private mode off without telling the listener (the push is being stopped).
     */
    public void closePrivateModel() {
        mPrivateMode = false;
        if (mPrivateSwitch != null) {
            // The listener is detached so that unchecking the switch in code does not call
            // onPrivateModeChange or save; it is attached again so later taps still work.
            mPrivateSwitch.setOnCheckedChangeListener(null);
            mPrivateSwitch.setChecked(false);
            mPrivateSwitch.setOnCheckedChangeListener(mSwitchListener);
        }
    }

    public void hideOrientationButton() {
        // Stored so that a view created later starts hidden too; onCreateView reads this flag.
        mOrientationButtonShown = false;
        if (mOrientationSwitch != null) {
            mOrientationSwitch.setVisibility(View.GONE);
        }
    }

    public void showOrientationButton() {
        mOrientationButtonShown = true;
        if (mOrientationSwitch != null) {
            mOrientationSwitch.setVisibility(View.VISIBLE);
        }
    }

    private final CompoundButton.OnCheckedChangeListener mSwitchListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            // The listener is attached only in addSwitch, which always sets a non-null tag, so
            // switching on the string cannot fail on null.
            String key = (String) button.getTag();
            switch (key) {
                // A literal rather than a KEY_ constant because private mode is not saved; save
                // never writes it.
                case "private":
                    mPrivateMode = checked;
                    if (mListener != null) {
                        mListener.onPrivateModeChange(checked);
                    }
                    break;
                case KEY_MUTE:
                    mMuteAudio = checked;
                    if (mListener != null) {
                        mListener.onMuteAudioChange(checked);
                    }
                    break;
                case KEY_PORTRAIT:
                    mPortrait = checked;
                    if (mListener != null) {
                        mListener.onOrientationChange(checked);
                    }
                    break;
                case KEY_MIRROR:
                    mMirror = checked;
                    if (mListener != null) {
                        mListener.onMirrorChange(checked);
                    }
                    break;
                case KEY_FLASH:
                    mFlash = checked;
                    if (mListener != null) {
                        mListener.onFlashLightChange(checked);
                    }
                    break;
                case KEY_DEBUG:
                    mDebugInfo = checked;
                    if (mListener != null) {
                        mListener.onDebugInfoChange(checked);
                    }
                    break;
                case KEY_WATERMARK:
                    mWaterMark = checked;
                    if (mListener != null) {
                        mListener.onWaterMarkChange(checked);
                    }
                    break;
                case KEY_FOCUS:
                    mFocus = checked;
                    if (mListener != null) {
                        mListener.onFocusChange(checked);
                    }
                    break;
                case KEY_ZOOM:
                    mZoom = checked;
                    if (mListener != null) {
                        mListener.onZoomChange(checked);
                    }
                    break;
                default:
                    break;
            }
            // Writes all eight saved options on each change, including a change to private mode,
            // which itself is not written.
            save();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        Context context = inflater.getContext();
        // Only loads if the host has not already called loadConfig.
        if (mPreferences == null) {
            loadConfig(context);
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        content.setPadding(30, 20, 30, 20);

        // addSwitch sets the checked state before it attaches the listener, so building the view
        // does not trigger callbacks or saves.
        mPrivateSwitch = addSwitch(content, "隐私模式", "private", mPrivateMode);
        addSwitch(content, "静音", KEY_MUTE, mMuteAudio);
        mOrientationSwitch = addSwitch(content, "竖屏推流", KEY_PORTRAIT, mPortrait);
        // Applies a hide or show that was requested before the view existed.
        mOrientationSwitch.setVisibility(mOrientationButtonShown ? View.VISIBLE : View.GONE);
        addSwitch(content, "观众端镜像", KEY_MIRROR, mMirror);
        addSwitch(content, "闪光灯", KEY_FLASH, mFlash);
        addSwitch(content, "调试信息", KEY_DEBUG, mDebugInfo);
        addSwitch(content, "水印", KEY_WATERMARK, mWaterMark);
        addSwitch(content, "手动对焦", KEY_FOCUS, mFocus);
        addSwitch(content, "手势缩放", KEY_ZOOM, mZoom);

        Button snapshot = new Button(context);
        snapshot.setText("截图");
        snapshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickSnapshot();
                }
            }
        });
        content.addView(snapshot);

        // The nine switches and the button are wrapped in a ScrollView, so the whole list can be
        // scrolled.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Outside calls then only update the fields, and the next onCreateView builds new switches
        // from them.
        mPrivateSwitch = null;
        mOrientationSwitch = null;
    }

    private Switch addSwitch(LinearLayout parent, String text, String key, boolean checked) {
        Switch view = new Switch(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // The tag is the key that mSwitchListener switches on.
        view.setTag(key);
        view.setChecked(checked);
        view.setOnCheckedChangeListener(mSwitchListener);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void save() {
        // Does nothing until the preferences have been opened by loadConfig or onCreateView.
        if (mPreferences != null) {
            // apply changes the values in memory at once and writes them to disk in the
            // background.
            mPreferences.edit()
                    .putBoolean(KEY_MUTE, mMuteAudio)
                    .putBoolean(KEY_PORTRAIT, mPortrait)
                    .putBoolean(KEY_MIRROR, mMirror)
                    .putBoolean(KEY_FLASH, mFlash)
                    .putBoolean(KEY_DEBUG, mDebugInfo)
                    .putBoolean(KEY_WATERMARK, mWaterMark)
                    .putBoolean(KEY_FOCUS, mFocus)
                    .putBoolean(KEY_ZOOM, mZoom)
                    .apply();
        }
    }

    @Override
    public String toString() {
        // Lists all nine flags, including private mode, which the preferences do not hold.
        return "PusherMoreFragment{private=" + mPrivateMode + ", mute=" + mMuteAudio + ", portrait=" + mPortrait
                + ", mirror=" + mMirror + ", flash=" + mFlash + ", debug=" + mDebugInfo + ", watermark=" + mWaterMark
                + ", focus=" + mFocus + ", zoom=" + mZoom + "}";
    }
}
