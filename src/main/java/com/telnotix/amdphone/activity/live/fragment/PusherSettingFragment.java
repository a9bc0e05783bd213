/*
 * Builds the push settings page in code and keeps its five values in fields that mirror one
 * private SharedPreferences file. loadConfig fills the fields, and onCreateView calls it itself
 * when it has not yet run, so the getters return the stored values whether or not the page was
 * ever shown. Each control writes its field, save then rewrites all five keys together, and the
 * listener, if one is set, hears the new value. Quality is stored as a type from 1 to 6, while
 * reverb and voice changer are stored as zero-based positions in their name arrays.
 */
package com.telnotix.amdphone.activity.live.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Push settings: video quality, adaptive bitrate, hardware encoding, reverb and voice changer.
 * The values are kept in SharedPreferences ("pusher_setting"), so loadConfig gives them back before
 * the page is ever shown; each change is saved and reported to the listener.
 */
public class PusherSettingFragment extends Fragment {

    private static final String SP_NAME = "pusher_setting";
    private static final String KEY_QUALITY = "quality";
    private static final String KEY_ADJUST_BITRATE = "adjust_bitrate";
    private static final String KEY_HW_ACC = "hw_acc";
    private static final String KEY_REVERB = "reverb";
    private static final String KEY_VOICE_CHANGER = "voice_changer";

    /**
     * Quality types 1 to 6, in this order.
     */
    private static final String[] QUALITY_NAMES = {"标清", "高清", "超清", "连麦大主播", "连麦小主播", "实时音视频"};
    /**
     * Reverb and voice names are indexed from 0, and the chosen position itself is what gets
     * stored and reported, so position 0 (the first name) is the default for both.
     */
    private static final String[] REVERB_NAMES = {"关闭", "KTV", "小房间", "大会堂", "低沉", "洪亮", "金属声", "磁性"};
    private static final String[] VOICE_NAMES = {"关闭", "熊孩子", "萝莉", "大叔", "重金属", "感冒", "外国人", "困兽",
            "死肥仔", "强电流", "重机械", "空灵"};

    /**
     * Told when a setting changes.
     */
    public interface OnSettingChangeListener {
        void onHwAccChange(boolean enable);

        void onAdjustBitrateChange(boolean enable);

        void onQualityChange(int type);

        void onReverbChange(int type);

        void onVoiceChange(int type);
    }

    /**
     * Null until loadConfig runs, and save skips writing while it is null.
     */
    private SharedPreferences mPreferences;
    private OnSettingChangeListener mListener;

    /**
     * These defaults match the ones loadConfig passes to each preference read, so the getters give
     * the same values before and after loading when nothing has been saved yet.
     */
    private int mQualityType = 2;
    private boolean mEnableAdjustBitrate = true;
    private boolean mHWAcc = true;
    private int mReverbIndex = 0;
    private int mVoiceChangerIndex = 0;

    /**
     * Reads the saved settings; the defaults are high quality, adaptive bitrate and hardware
     * encoding on, no reverb, no voice change.
     */
    public void loadConfig(Context context) {
        // Each call opens the same named file and simply overwrites the five fields, so calling it
        // twice is harmless.
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mQualityType = mPreferences.getInt(KEY_QUALITY, 2);
        mEnableAdjustBitrate = mPreferences.getBoolean(KEY_ADJUST_BITRATE, true);
        mHWAcc = mPreferences.getBoolean(KEY_HW_ACC, true);
        mReverbIndex = mPreferences.getInt(KEY_REVERB, 0);
        mVoiceChangerIndex = mPreferences.getInt(KEY_VOICE_CHANGER, 0);
    }

    public void setOnSettingChangeListener(OnSettingChangeListener listener) {
        mListener = listener;
    }

    public int getQualityType() {
        return mQualityType;
    }

    public boolean isEnableAdjustBitrate() {
        return mEnableAdjustBitrate;
    }

    public boolean isHWAcc() {
        return mHWAcc;
    }

    public int getReverbIndex() {
        return mReverbIndex;
    }

    public int getVoiceChangerIndex() {
        return mVoiceChangerIndex;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        Context context = inflater.getContext();
        // Loads only when nothing has been loaded yet, so values a caller already loaded, and any
        // changes made since, are not read again.
        if (mPreferences == null) {
            loadConfig(context);
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        content.setPadding(30, 20, 30, 20);

        // The listener is attached after addSwitch has set the initial checked state, so building
        // the page neither saves nor notifies.
        Switch hwAcc = addSwitch(content, "硬件加速", mHWAcc);
        hwAcc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                mHWAcc = checked;
                save();
                if (mListener != null) {
                    mListener.onHwAccChange(checked);
                }
            }
        });
        Switch adjust = addSwitch(content, "码率自适应", mEnableAdjustBitrate);
        adjust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                mEnableAdjustBitrate = checked;
                save();
                if (mListener != null) {
                    mListener.onAdjustBitrateChange(checked);
                }
            }
        });
        // The radio group is zero-based, so type 2 selects the second button; a stored type
        // outside 1 to 6 leaves no button checked.
        addChoices(content, "画质", QUALITY_NAMES, mQualityType - 1, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the button position back into a type: the third button (index 2) gives
                // type 3.
                mQualityType = indexOf(group, checkedId) + 1;
                save();
                if (mListener != null) {
                    mListener.onQualityChange(mQualityType);
                }
            }
        });
        addChoices(content, "混响", REVERB_NAMES, mReverbIndex, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mReverbIndex = indexOf(group, checkedId);
                save();
                if (mListener != null) {
                    mListener.onReverbChange(mReverbIndex);
                }
            }
        });
        addChoices(content, "变声", VOICE_NAMES, mVoiceChangerIndex, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mVoiceChangerIndex = indexOf(group, checkedId);
                save();
                if (mListener != null) {
                    mListener.onVoiceChange(mVoiceChangerIndex);
                }
            }
        });

        // The column is placed in a scroll view so that the three choice lists can be scrolled as
        // one page.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    /**
     * Writes all five values on every change, not just the one that changed. apply updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    private void save() {
        if (mPreferences != null) {
            mPreferences.edit()
                    .putInt(KEY_QUALITY, mQualityType)
                    .putBoolean(KEY_ADJUST_BITRATE, mEnableAdjustBitrate)
                    .putBoolean(KEY_HW_ACC, mHWAcc)
                    .putInt(KEY_REVERB, mReverbIndex)
                    .putInt(KEY_VOICE_CHANGER, mVoiceChangerIndex)
                    .apply();
        }
    }

    /**
     * Adds a full-width switch with white text in the given state, and returns it so the caller
     * can attach its own listener.
     */
    private static Switch addSwitch(LinearLayout parent, String text, boolean checked) {
        Switch view = new Switch(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setChecked(checked);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Adds a white title and a vertical radio group with one button per name. Ids come from
     * View.generateViewId so that check and the listener can find each button by id.
     */
    private static void addChoices(LinearLayout parent, String title, String[] names, int checkedIndex,
                                   RadioGroup.OnCheckedChangeListener listener) {
        Context context = parent.getContext();
        TextView label = new TextView(context);
        label.setText(title);
        label.setTextColor(Color.WHITE);
        parent.addView(label);
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(names[i]);
            button.setTextColor(Color.WHITE);
            group.addView(button);
            // Checking happens after addView because RadioGroup.check looks the id up among the
            // group's children. The listener is attached only after the loop, so this initial
            // check triggers no callback.
            if (i == checkedIndex) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener(listener);
        parent.addView(group);
    }

    private static int indexOf(RadioGroup group, int checkedId) {
        // Converts the checked button's id into its zero-based position among the group's
        // children.
        return group.indexOfChild(group.findViewById(checkedId));
    }
}
