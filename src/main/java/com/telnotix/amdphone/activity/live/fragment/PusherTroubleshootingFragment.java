package com.telnotix.amdphone.activity.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push's troubleshooting page: the latest stream figures and a log of the push events. Both
 * are kept while the page is not shown and drawn when it is.
 */
public class PusherTroubleshootingFragment extends Fragment {

    /**
     * Oldest event lines are dropped past this many characters.
     */
    private static final int MAX_LOG_LENGTH = 8000;

    private final StringBuilder mEventLog = new StringBuilder();
    private String mStatusText = "";
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    private TextView mStatusView;
    private TextView mLogView;

    /**
     * Records what the pusher reported.
     *
     * @param status  stream figures (CPU, resolution, speed, frame rate, bit rates, server), or null
     * @param event   an event's parameters with its "EVT_MSG" text, or null
     * @param eventId the event id logged with event
     */
    public void setLogText(Bundle status, Bundle event, int eventId) {
        if (status != null) {
            mStatusText = "CPU:" + status.getString("CPU_USAGE")
                    + "  RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT")
                    + "\nSPD:" + status.getInt("NET_SPEED") + "Kbps"
                    + "  FPS:" + status.getInt("VIDEO_FPS")
                    + "\nARA:" + status.getInt("AUDIO_BITRATE") + "Kbps"
                    + "  VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps"
                    + "\nSVR:" + status.getString("SERVER_IP");
        }
        if (event != null) {
            mEventLog.append('[').append(mTimeFormat.format(new Date())).append("] ")
                    .append(eventId).append(": ").append(event.getString("EVT_MSG")).append('\n');
            if (mEventLog.length() > MAX_LOG_LENGTH) {
                int cut = mEventLog.indexOf("\n", mEventLog.length() - MAX_LOG_LENGTH);
                mEventLog.delete(0, cut < 0 ? mEventLog.length() - MAX_LOG_LENGTH : cut + 1);
            }
        }
        refresh();
    }

    /**
     * Forgets the figures and the event log.
     */
    public void clear() {
        mStatusText = "";
        mEventLog.setLength(0);
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        content.setPadding(30, 20, 30, 20);
        mStatusView = new TextView(inflater.getContext());
        mStatusView.setTextColor(Color.WHITE);
        content.addView(mStatusView);
        mLogView = new TextView(inflater.getContext());
        mLogView.setTextColor(Color.parseColor("#DDDDDD"));
        content.addView(mLogView);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(content);
        refresh();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStatusView = null;
        mLogView = null;
    }

    private void refresh() {
        if (mStatusView != null) {
            mStatusView.setText(mStatusText);
        }
        if (mLogView != null) {
            mLogView.setText(mEventLog.toString());
        }
    }
}
