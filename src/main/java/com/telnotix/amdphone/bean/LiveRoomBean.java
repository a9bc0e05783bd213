/*
 * Serializable pair of a room record and its PushStreamInfo held under webSocketInfo.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class LiveRoomBean implements Serializable {
    public LiveRoomItem liveRoom;
    public PushStreamInfo webSocketInfo;
}
