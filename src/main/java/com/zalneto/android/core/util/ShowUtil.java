/*
 * Small tweaks for TextView and EditText.
 */
package com.zalneto.android.core.util;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 控件显示工具。
 */
public class ShowUtil {

    /**
     * 文字加粗
     */
    public static void setTextAddRough(TextView textView) {
        // Fake bold makes the paint draw thicker strokes for all text in the view.
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * 光标移到末尾
     */
    public static void setEditableToEnd(EditText editText) {
        // With empty text, the cursor goes to 0.
        editText.setSelection(editText.getText().length());
    }
}
