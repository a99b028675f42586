/*
 * Keeps two independent static loading dialogs, plus a one-off confirm dialog. One loading dialog
 * may be cancelled with the back key; the other closes only through its own dismiss method. Each
 * show call first closes the previous dialog of its kind, so at most one of each kind is tracked.
 * Dialogs are built only for an Activity that is not finishing; otherwise the field stays null and
 * dismiss has nothing to do.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 加载框与提示框。
 */
public class DialogUtil {
    /**
     * 请求返回时关闭的加载框
     */
    private static MaterialDialog loadingDialog;
    /**
     * 只能手动关闭的加载框
     */
    private static MaterialDialog manualLoadingDialog;

    /**
     * 显示加载框，{@link #dismissLoadingDialog()} 关闭
     *
     * @param cancelable 能否用返回键取消
     */
    public static void showLoadingDialog(Activity activity, boolean cancelable) {
        dismissLoadingDialog();
        loadingDialog = createLoadingDialog(activity, cancelable);
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            MaterialDialog dialog = loadingDialog;
            // The field is cleared before dismiss, so it never points at a dialog already being
            // dismissed.
            loadingDialog = null;
            dialog.dismiss();
        }
    }

    /**
     * 显示无法取消的加载框，只由 {@link #dismissManualLoadingDialog()} 关闭
     */
    public static void showLoadingDialogManualDismiss(Activity activity) {
        dismissManualLoadingDialog();
        manualLoadingDialog = createLoadingDialog(activity, false);
    }

    public static void dismissManualLoadingDialog() {
        if (manualLoadingDialog != null) {
            MaterialDialog dialog = manualLoadingDialog;
            manualLoadingDialog = null;
            dialog.dismiss();
        }
    }

    private static MaterialDialog createLoadingDialog(Activity activity, boolean cancelable) {
        // 界面已关闭时不再显示
        if (activity == null || activity.isFinishing()) {
            // Returning null here makes the show methods store null, which the dismiss methods
            // already handle.
            return null;
        }
        return new MaterialDialog.Builder(activity)
                .content("加载中...")
                .progress(true, 0)
                .cancelable(cancelable)
                .show();
    }

    /**
     * 显示带确定、取消按钮的提示框，按钮点击回调 callback
     */
    public static void instanceMaterialDialog(Context context, boolean cancelable, @StringRes int title, String content,
                                              @StringRes int positiveText, @StringRes int negativeText,
                                              MaterialDialog.SingleButtonCallback callback) {
        // onAny runs callback for either button, so the callback must check the DialogAction it
        // receives to tell confirm from cancel.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .cancelable(cancelable)
                .onAny(callback)
                .show();
    }
}
