/*
 * Reads text aloud through the platform TextToSpeech engine, held in one lazily created instance.
 * Engine setup is asynchronous: init creates the engine, and onEngineInit marks it ready and
 * speaks any waiting text. Until then, speak collects text in pendingText. release tears the
 * engine down and clears that queue, and every state change is synchronized on the instance.
 */
package com.telnotix.amdphone.utils;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报（新订单提醒等），用系统的 TextToSpeech 朗读文字。全应用一个实例：先 init，再 speak，
 * 不用时 release。引擎还没准备好时要读的文字会先记下，准备好后再读。
 */
public class SpeakVoiceUtil {

    private static SpeakVoiceUtil instance;

    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pendingText;

    private SpeakVoiceUtil(Context context) {
        // The application context is kept so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized SpeakVoiceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SpeakVoiceUtil(context);
        }
        return instance;
    }

    /**
     * 创建语音引擎；已有的引擎先释放，所以可以再次调用来重新初始化（例如拿到权限之后）。
     */
    public synchronized void init() {
        release();
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineInit(status);
            }
        });
    }

    private synchronized void onEngineInit(int status) {
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            LogUtils.defaultLog("语音引擎初始化失败：" + status);
            return;
        }
        // An unsupported Chinese locale is only logged; ready is still set, so speaking goes
        // ahead.
        int result = textToSpeech.setLanguage(Locale.CHINA);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            LogUtils.defaultLog("语音引擎不支持中文：" + result);
        }
        ready = true;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    /**
     * 朗读一段文字，排在正在读的内容后面。还没 init 时先 init。
     */
    public synchronized void speak(String text) {
        if (CommonUtils.isStrEmpty(text)) {
            return;
        }
        if (textToSpeech == null) {
            init();
        }
        if (!ready) {
            // Text arriving before the engine is ready is joined with line breaks, so "a" followed
            // by "b" is later spoken as one utterance, "a\nb".
            pendingText = pendingText == null ? text : pendingText + "\n" + text;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_ADD plays after any current speech. The timestamp serves only as the utterance
            // id that this API level requires.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * 停止朗读并释放引擎。
     */
    public synchronized void release() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
        pendingText = null;
    }
}
