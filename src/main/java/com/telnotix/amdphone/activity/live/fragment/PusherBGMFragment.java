/*
 * Builds its whole view in code on each onCreateView and keeps no state apart from the callback.
 * The address, the loop count and the slider positions are read only when the user acts: the play
 * button reads both text boxes, and the sliders report only drags made by the user. The sliders'
 * starting positions are never sent, so the player keeps whatever levels it had until the user
 * moves a slider. If no callback is set, every action is dropped without notice.
 */
package com.telnotix.amdphone.activity.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Background music controls: a track address (a local file, or an http(s) address played as
 * online), a loop count, play / pause / resume / stop, and sliders for the music volume, the
 * microphone volume and the music pitch. Every action goes to the callback.
 */
public class PusherBGMFragment extends Fragment {

    /**
     * Carries out the music actions.
     */
    public interface OnBGMControllCallback {
        /**
         * @param loopTimes how many times to play; 0 or less repeats until stopped
         */
        void onStartPlayBGM(String url, int loopTimes, boolean isOnline);

        void onResumeBGM();

        void onPauseBGM();

        void onStopBGM();

        /**
         * @param volume 0 to 1
         */
        void onBGMVolumeChange(float volume);

        /**
         * @param volume 0 to 1
         */
        void onMICVolumeChange(float volume);

        /**
         * @param pitch -1 to 1, 0 unchanged
         */
        void onBGMPitchChange(float pitch);
    }

    /**
     * May be null; each handler checks it before calling, so taps made before
     * setBGMControllCallback do nothing.
     */
    private OnBGMControllCallback mCallback;

    public void setBGMControllCallback(OnBGMControllCallback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The inflater's context is used both to build the views and to show the toast in the play
        // handler.
        final Context context = inflater.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        // setPadding takes pixels, not dp, so the margin looks different on screens of different
        // density.
        content.setPadding(30, 20, 30, 20);

        final EditText url = new EditText(context);
        url.setHint("背景音乐地址");
        url.setTextColor(Color.WHITE);
        url.setSingleLine(true);
        content.addView(url);

        final EditText loop = new EditText(context);
        loop.setHint("循环次数");
        // Starts at one play; the text is read only when play is pressed.
        loop.setText("1");
        loop.setTextColor(Color.WHITE);
        // The signed flag lets a minus sign be typed, so a value such as -1 can reach the
        // callback, which treats 0 or less as repeat until stopped.
        loop.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        content.addView(loop);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, "播放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url.getText().toString().trim();
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(context, "请输入背景音乐地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empty or non-numeric text falls back to 1, while "0" or "-1" is passed on
                // unchanged. For example "-1" gives onStartPlayBGM(path, -1, online).
                int times = 1;
                try {
                    times = Integer.parseInt(loop.getText().toString().trim());
                } catch (NumberFormatException ignored) {
                    // keeps one play
                }
                boolean online = path.toLowerCase().startsWith("http://") || path.toLowerCase().startsWith
                        ("https://");
                if (mCallback != null) {
                    mCallback.onStartPlayBGM(path, times, online);
                }
            }
        });
        addButton(buttons, "暂停", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onPauseBGM();
                }
            }
        });
        addButton(buttons, "继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onResumeBGM();
                }
            }
        });
        addButton(buttons, "停止", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onStopBGM();
                }
            }
        });
        content.addView(buttons);

        // Range 0 to 100 divided by 100 gives 0 to 1: progress 35 sends 0.35. The starting value
        // of 100 is not sent.
        addSlider(content, "音乐音量", 100, 100, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips changes made in code, so only drags reach the callback.
                if (fromUser && mCallback != null) {
                    mCallback.onBGMVolumeChange(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Same mapping as the music volume, sent to the microphone volume instead.
        addSlider(content, "人声音量", 100, 100, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mCallback != null) {
                    mCallback.onMICVolumeChange(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Pitch -1..1 sits on 0..20, so the middle (10) is the original pitch.
        addSlider(content, "音调", 20, 10, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mCallback != null) {
                    // For example, progress 15 gives 0.5, 0 gives -1 and 20 gives 1.
                    mCallback.onBGMPitchChange((progress - 10) / 10f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return content;
    }

    /**
     * Width 0 with weight 1 gives each button an equal share of the row.
     */
    private static void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The label and the bar are added in that order to the parent. The progress is set before the
     * listener is attached, so the starting value does not trigger a callback.
     */
    private static void addSlider(LinearLayout parent, String title, int max, int progress, SeekBar
            .OnSeekBarChangeListener listener) {
        TextView label = new TextView(parent.getContext());
        label.setText(title);
        label.setTextColor(Color.WHITE);
        parent.addView(label);
        SeekBar seekBar = new SeekBar(parent.getContext());
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(listener);
        parent.addView(seekBar);
    }
}
