/*
 * Shows short or long toasts from text or from a string resource.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toast 工具。
 */
public class SToast {

    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showString(Context context, @StringRes int resId) {
        // The resource is resolved through context, then shown with the short duration.
        showShort(context, context.getString(resId));
    }
}
