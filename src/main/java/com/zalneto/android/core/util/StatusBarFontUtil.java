/*
 * Switches status bar icons and text between dark and light on Android 6.0 and later by toggling
 * the light-status-bar flag on the window's decor view. It reports which method was usable.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色。
 * 类型：1、2 为厂商系统的设置方式（此处未提供），3 为 Android 6.0 以上的系统方式，-1 为不支持。
 */
public class StatusBarFontUtil {
    private static final int TYPE_ANDROID_M = 3;
    private static final int TYPE_NONE = -1;

    /**
     * 设置状态栏字体颜色，返回可用的设置方式类型
     *
     * @param dark true 为深色字体
     */
    public static int setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAndroidMMode(activity, dark);
            return TYPE_ANDROID_M;
        }
        return TYPE_NONE;
    }

    /**
     * 按已知的类型设置深色字体
     */
    public static void setLightMode(Activity activity, int type) {
        // The SDK check is repeated, so a type of 3 passed in on an older device does nothing.
        if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAndroidMMode(activity, true);
        }
    }

    private static void setAndroidMMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Existing flags are read and only the light-status-bar bit changes, so other system UI
        // flags stay as they were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
