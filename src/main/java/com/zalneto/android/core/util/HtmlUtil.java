/*
 * Converts HTML markup into styled text for display in a TextView.
 */
package com.zalneto.android.core.util;

import android.text.Html;

/**
 * Html 文本工具。
 */
public class HtmlUtil {

    /**
     * 把 html 文本转为可显示的带样式文本
     */
    @SuppressWarnings("deprecation")
    public static CharSequence getTextFromHtml(String html) {
        // The single-argument form is deprecated on newer Android, hence the suppression.
        return Html.fromHtml(html);
    }
}
