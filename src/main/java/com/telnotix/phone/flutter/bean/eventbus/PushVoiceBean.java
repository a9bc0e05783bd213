/*
 * Holds one voice text string, set in the constructor and exposed as a public field.
 */
package com.telnotix.phone.flutter.bean.eventbus;

/**
 * 语音推送对象
 */
public class PushVoiceBean {


    public String voiceContent;

    public PushVoiceBean(String voiceContent) {
        this.voiceContent = voiceContent;
    }

}
