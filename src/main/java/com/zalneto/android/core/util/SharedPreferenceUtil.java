/*
 * Reads and writes string, int and boolean values in the app's default shared preferences, with
 * the overload chosen by value type.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 读写（应用默认的配置文件）。
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String get(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        // A key stored with another type throws ClassCastException, so each key must keep one
        // type.
        return getPreferences(context).getInt(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void set(Context context, String key, String value) {
        // apply saves to memory at once and writes to disk in the background, so a following get
        // already sees the value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void set(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void set(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
