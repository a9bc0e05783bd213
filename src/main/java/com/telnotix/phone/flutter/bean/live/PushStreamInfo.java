/*
 * Serializable holder for one endpoint string, used by LiveRoomBean as webSocketInfo.
 */
package com.telnotix.phone.flutter.bean.live;

import java.io.Serializable;

public class PushStreamInfo implements Serializable {
    public String endpoint;
}
