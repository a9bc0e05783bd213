/*
 * Builds the beauty panel in code: a horizontal radio group for the smoothing style, then one
 * labelled slider row per entry of three parallel arrays giving each slider's name, key and
 * maximum. Each row reads its starting position from the shared BeautyParams through progressOf
 * and writes moves back through setValue, and both are keyed by the same numbers. notifyChange
 * then hands the whole BeautyParams object to the listener together with that key. The style group
 * and the beauty-level slider both report key 1.
 */
package com.telnotix.amdphone.activity.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The anchor's beauty panel: a smoothing style and one slider per beauty value. Every change is
 * written into one BeautyParams and reported with the key of the value that changed (0 exposure,
 * 1 beauty style and level, 2 whitening, 3 face slim, 4 big eye, 6 filter mix, 10 ruddiness,
 * 11 nose, 12 chin, 13 V face, 14 short face).
 */
public class BeautySettingPannel extends LinearLayout {

    /**
     * Told of each change: params holds every current value, key names the one that changed.
     */
    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }

    /**
     * Current beauty values. Levels run 0 to 9; exposure runs -1 to 1; the filter mix is in
     * tenths (0 to 10).
     */
    public static class BeautyParams {
        public float mExposure = 0;
        public int mBeautyStyle = 0;
        public int mBeautyLevel = 5;
        public int mWhiteLevel = 3;
        public int mRuddyLevel = 2;
        public int mFaceSlimLevel = 0;
        public int mBigEyeLevel = 0;
        public int mNoseScaleLevel = 0;
        public int mChinSlimLevel = 0;
        public int mFaceVLevel = 0;
        public int mFaceShortLevel = 0;
        public Bitmap mFilterBmp;
        public int mFilterMixLevel = 5;
        public String mMotionTmplPath;
        public String mGreenFile;
    }

    private static final String[] STYLE_NAMES = {"光滑", "自然", "朦胧"};
    private static final String[] SLIDER_NAMES = {"美颜", "美白", "红润", "瘦脸", "大眼", "瘦鼻", "下巴", "V脸", "短脸", "曝光", "滤镜"};
    /**
     * SLIDER_NAMES, SLIDER_KEYS and SLIDER_MAX are read by the same index, so all three must keep
     * the same length and order; for example, index 9 is exposure, with key 0 and a range of 0 to
     * 20.
     */
    private static final int[] SLIDER_KEYS = {1, 2, 10, 3, 4, 11, 12, 13, 14, 0, 6};
    /**
     * Levels use 9 steps; exposure needs 20 to cover -1 to 1 in tenths, and the filter mix needs
     * 10.
     */
    private static final int[] SLIDER_MAX = {9, 9, 9, 9, 9, 9, 9, 9, 9, 20, 10};

    /**
     * One instance for the panel's whole life; the listener receives this same object on every
     * change.
     */
    private final BeautyParams mParams = new BeautyParams();
    private IOnBeautyParamsChangeListener mListener;

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        // The style group is added first and the sliders follow in array order, which is their
        // order top to bottom.
        addStyleGroup(context);
        for (int i = 0; i < SLIDER_NAMES.length; i++) {
            addSlider(context, SLIDER_NAMES[i], SLIDER_KEYS[i], SLIDER_MAX[i]);
        }
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        mListener = listener;
    }

    private void addStyleGroup(Context context) {
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(HORIZONTAL);
        for (int i = 0; i < STYLE_NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setText(STYLE_NAMES[i]);
            button.setTextColor(Color.WHITE);
            // The tag holds the style index and is read back when the selection changes.
            button.setTag(i);
            group.addView(button);
            // The default style is checked before the listener is attached, so it shows without
            // notifying.
            if (i == mParams.mBeautyStyle) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton checked = (RadioButton) radioGroup.findViewById(checkedId);
                if (checked != null) {
                    // The tag was set from an int, so it comes back as an Integer and unboxes to
                    // the index.
                    mParams.mBeautyStyle = (Integer) checked.getTag();
                    notifyChange(1);
                }
            }
        });
        addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each row holds a fixed-width label, a slider that takes the remaining width through weight
     * 1, and a fixed-width readout of the current value.
     */
    private void addSlider(Context context, String name, final int key, int max) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        TextView label = new TextView(context);
        label.setText(name);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        row.addView(label, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));

        final TextView value = new TextView(context);
        value.setTextColor(Color.WHITE);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        value.setGravity(Gravity.END);

        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // Progress is set before the change listener is attached, so the starting position neither
        // writes back nor notifies.
        seekBar.setProgress(progressOf(key));
        value.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                value.setText(String.valueOf(progress));
                // Runs for user drags and for progress set in code alike, since fromUser is not
                // checked.
                setValue(key, progress);
                notifyChange(key);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(value, new LayoutParams(dp(28), LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Slider position for a key. Exposure -1..1 sits on 0..20, so 0 is the middle (10).
     */
    private int progressOf(int key) {
        // Lists only the keys whose default is not 0; all other keys fall through to 0, which is
        // also their default in BeautyParams. Exposure example: 0.3 gives round(3) + 10 = 13.
        switch (key) {
            case 0:
                return Math.round(mParams.mExposure * 10) + 10;
            case 1:
                return mParams.mBeautyLevel;
            case 2:
                return mParams.mWhiteLevel;
            case 10:
                return mParams.mRuddyLevel;
            case 6:
                return mParams.mFilterMixLevel;
            default:
                return 0;
        }
    }

    private void setValue(int key, int progress) {
        switch (key) {
            case 0:
                // Inverse of progressOf: progress 13 gives 0.3, 0 gives -1 and 20 gives 1; the
                // float divisor keeps the tenths.
                mParams.mExposure = (progress - 10) / 10f;
                break;
            case 1:
                mParams.mBeautyLevel = progress;
                break;
            case 2:
                mParams.mWhiteLevel = progress;
                break;
            case 3:
                mParams.mFaceSlimLevel = progress;
                break;
            case 4:
                mParams.mBigEyeLevel = progress;
                break;
            case 6:
                mParams.mFilterMixLevel = progress;
                break;
            case 10:
                mParams.mRuddyLevel = progress;
                break;
            case 11:
                mParams.mNoseScaleLevel = progress;
                break;
            case 12:
                mParams.mChinSlimLevel = progress;
                break;
            case 13:
                mParams.mFaceVLevel = progress;
                break;
            case 14:
                mParams.mFaceShortLevel = progress;
                break;
            default:
                break;
        }
    }

    /**
     * Changes made while no listener is set are not reported anywhere, though mParams still holds
     * them.
     */
    private void notifyChange(int key) {
        if (mListener != null) {
            mListener.onBeautyParamsChange(mParams, key);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates the result; at density 2.0,
        // dp(10) gives 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
