/*
 * Wraps one public voiceContent string, which the constructor sets and callers can read or write
 * directly.
 */
package com.telnotix.amdphone.eventbus;

public class PushVoiceBean {

    public PushVoiceBean(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    public String voiceContent;

}
