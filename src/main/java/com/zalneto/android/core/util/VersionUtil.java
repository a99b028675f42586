/*
 * Reads the app's own versionName through PackageManager, printing the stack trace and returning
 * null if the package lookup fails.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息。
 */
public class VersionUtil {

    /**
     * 应用的 versionName，取不到时返回 null
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
