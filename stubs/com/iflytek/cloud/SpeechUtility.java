// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): SpeechUtility, the engine's one-time set-up
// that must run (in the Application) before a synthesizer can speak.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
