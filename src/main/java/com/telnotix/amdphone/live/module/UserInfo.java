package com.telnotix.amdphone.live.module;

/**
 * A viewer in the live room, as listed in a SystemInfo message's NewUserList.
 */
public class UserInfo {

    private String userHeadImg;

    public String getUserHeadImg() {
        return userHeadImg;
    }
}
