/*
 * Builds and shows AlertView dialogs. One is a non-cancelable version-update dialog whose release
 * notes sit in an added TextView. The confirm and notice alerts all route through the general
 * showAlert, which makes them cancelable. The overloads fill in the hint title and the cancel or
 * confirm labels from string resources, and adapt simple callbacks to OnItemClickListener.
 */
package com.ny.android.business.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.alertview.OnItemClickListener;
import com.ny.android.business.R;
import com.zalneto.android.core.base.callback.SCallBackNoParams;
import com.zalneto.android.core.util.DipUtil;
import com.view.alertview.AlertView;

public class DialogUtil {
    public static void showUpdate(Context context, String msg, final OnItemClickListener onItemClickListener) {
        // The single button's label comes from update_right_away. setCancelable(false) makes this
        // dialog non-cancelable, unlike every dialog built by showAlert.
        final AlertView alertView = new AlertView(context.getString(R.string.software_version_update), null, null, new String[]{context.getString(R.string.update_right_away)}, null, context, AlertView.Style.Alert, onItemClickListener).setCancelable(false);
        //加载界面控件
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.START);
        // The 15dp padding is converted to pixels for the current screen density; the text size 14
        // is in sp, TextView's default unit.
        int padding = DipUtil.dip2px(context, 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView.setTextSize(14);
        // The text joins the update_explain label, the colon_mark_china string, the newline_mark
        // string and msg, with no separators added.
        textView.setText(String.format("%s%s%s%s", context.getString(R.string.update_explain), context.getString(R.string.colon_mark_china), context.getString(R.string.newline_mark), msg));
        //添加自定义布局
        alertView.addExtView(textView);
        alertView.show();
    }

    public static AlertView showAlert(String title, String message, String cancel, String[] destructive, String[] others, Context context, OnItemClickListener onItemClickListener) {
        AlertView alertView = new AlertView(title, message, cancel, destructive, others, context, AlertView.Style.Alert, onItemClickListener);
        // Every dialog from this class except showUpdate goes through here, so they are all
        // cancelable. The returned AlertView lets callers keep a reference to the shown dialog.
        alertView.setCancelable(true).show();
        return alertView;
    }

    public static AlertView showAlert(@NonNull Context context, String msg, final SCallBackNoParams callBack) {
        return showAlert(context.getString(R.string.hint), msg, context.getString(R.string.cancel), new String[]{context.getString(R.string.make_sure)}, null, context, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only a click reported at position 0 runs callBack, and only when callBack is
                // non-null; any other position does nothing here.
                if (position == 0 && callBack != null) {
                    callBack.onCallBack();
                }
            }
        });
    }

    public static void showAlert(@NonNull Context context, String message, String destructive, final SCallBackNoParams callBack) {
        showAlert(context.getString(R.string.hint), message, null, new String[]{destructive}, null, context, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Unlike the overload above, any click position runs callBack, since this dialog
                // has one button and no cancel label.
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });
    }

    public static void showAlert(@NonNull Context context, String message, String destructive) {
        // With a null listener, clicking the single button runs no caller code.
        showAlert(context.getString(R.string.hint), message, null, new String[]{destructive}, null, context, null);
    }
}
