/*
 * Opens and hides the soft keyboard through InputMethodManager, and tests whether a touch falls
 * outside a focused EditText so the caller can decide to hide it. Every hide path goes through
 * hideSoftInput, which needs a window token from a view attached to a window.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具。
 */
public class KeyBoardUtil {

    /**
     * 弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first, since the input method shows for the view that holds focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭 view 所在窗口的软键盘
     */
    public static void closeKeybord(View view, Context context) {
        hideSoftInput(context, view.getWindowToken());
    }

    /**
     * 关闭界面的软键盘
     */
    public static void closeKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view still carries the window token when no view has focus.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view.getWindowToken());
    }

    public static void hideSoftInput(Context context, IBinder token) {
        // A view not attached to a window has no token, so nothing is hidden then.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 焦点在输入框上且点击位置在输入框之外时返回 true
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // Edges count as outside. An EditText at left 100 that is 200 wide has right 300, so x
            // 300 returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
