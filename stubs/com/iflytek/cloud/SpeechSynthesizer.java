// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): SpeechSynthesizer, a text-to-speech engine with no
// audio device: startSpeaking runs the listener's callbacks in order and keeps the text last spoken.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /**
     * 引擎未初始化（未调用 SpeechUtility.createUtility）
     */
    private static final int ERROR_NOT_INIT = 21001;

    private static String lastSpokenText;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(SpeechUtility.getUtility() != null ? 0 : ERROR_NOT_INIT);
        }
        return synthesizer;
    }

    /**
     * key 为 "params"、value 为 null 时清空全部参数
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return ERROR_NOT_INIT;
        }
        lastSpokenText = text;
        int length = text == null ? 0 : text.length();
        listener.onSpeakBegin();
        listener.onBufferProgress(100, 0, length, null);
        listener.onSpeakProgress(100, 0, length);
        listener.onCompleted(null);
        return 0;
    }

    /**
     * 测试用：最近一次播报的文本
     */
    public static String getLastSpokenText() {
        return lastSpokenText;
    }
}
