/*
 * Serializable room details: pushStreamUrl, shardAddress, roomNumber, roomId, roomUserName and
 * maxAudience, all as strings.
 */
package com.telnotix.phone.flutter.bean.live;

import java.io.Serializable;

public class LiveRoomItem implements Serializable {
    public String pushStreamUrl;
    public String shardAddress;
    public String roomNumber;
    public String roomId;
    public String roomUserName;
    public String maxAudience;
}
