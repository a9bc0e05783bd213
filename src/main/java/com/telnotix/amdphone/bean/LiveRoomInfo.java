/*
 * BaseBean response holding one LiveRoomBean as data, plus a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

public class LiveRoomInfo extends BaseBean {
    public LiveRoomBean data;
    public String timestamp;
}
