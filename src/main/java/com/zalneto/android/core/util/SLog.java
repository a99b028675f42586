/*
 * Writes error and info logs under one tag, but only while AppConfig.isDebug is true.
 */
package com.zalneto.android.core.util;

import android.util.Log;

import com.zalneto.android.core.base.config.AppConfig;

/**
 * 日志，仅调试版本输出。
 */
public class SLog {
    private static final String TAG = "SLog";

    public static void e(String msg) {
        if (AppConfig.isDebug) {
            // The flag is read on each call. String.valueOf logs a null message as "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (AppConfig.isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
