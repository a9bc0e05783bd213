/*
 * Serializable live room record: id, number, user name, push stream URL, shardAddress and
 * maxAudience, all held as strings.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class LiveRoomItem implements Serializable {
    public String roomId;
    public String roomNumber;
    public String roomUserName;
    public String pushStreamUrl;
    public String shardAddress;
    public String maxAudience;
}
