/*
 * Checks whether the calling thread's looper is the main looper. A thread with no looper gives
 * false.
 */
package com.zalneto.android.core.util;

import android.os.Looper;

/**
 * 应用工具。
 */
public class AppUtil {

    /**
     * 当前是否在主线程
     */
    public static boolean isMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
