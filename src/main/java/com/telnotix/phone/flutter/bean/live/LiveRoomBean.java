/*
 * Serializable room result holding room details, a token string and the PushStreamInfo endpoint
 * holder.
 */
package com.telnotix.phone.flutter.bean.live;

import java.io.Serializable;

public class LiveRoomBean implements Serializable {
    public LiveRoomItem liveRoom;
    public String token;
    public PushStreamInfo webSocketInfo;
}
