// Stand-in for Tencent LiteAV's push listener (com.tencent.rtmp.ITXLivePushListener): push events and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    /** event: a push event id (negative for errors); param holds "EVT_MSG" and its extra values. */
    void onPushEvent(int event, Bundle param);

    /** status: the current stream figures (CPU_USAGE, VIDEO_WIDTH, NET_SPEED ...). */
    void onNetStatus(Bundle status);
}
