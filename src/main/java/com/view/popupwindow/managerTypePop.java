/*
 * Shows a full-width menu at the bottom of the screen, anchored through the given view, whose five
 * clickable views share one click listener. Each view carries an Integer tag from 0 to 4 so the
 * listener can tell them apart. The window is shown as soon as it is built, and the two methods
 * let the caller react to its closing or close it.
 */
package com.view.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ny.android.business.R;

public class managerTypePop {
    private final PopupWindow popupWindow;

    public managerTypePop(final Context context, View view, View.OnClickListener listener) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.manager_type, null);
        ImageView iv_cancle = view1.findViewById(R.id.iv_cancle);
        TextView tv_classification = view1.findViewById(R.id.tv_classification);
        TextView tv_returns = view1.findViewById(R.id.tv_returns);
        TextView tv_purchase = view1.findViewById(R.id.tv_purchase);
        TextView tv_recording = view1.findViewById(R.id.tv_recording);
        iv_cancle.setOnClickListener(listener);
        tv_classification.setOnClickListener(listener);
        tv_returns.setOnClickListener(listener);
        tv_purchase.setOnClickListener(listener);
        tv_recording.setOnClickListener(listener);
        // The listener must read these tags to branch: 0 for iv_cancle, and 1 to 4 for the four
        // text entries in order.
        iv_cancle.setTag(0);
        tv_classification.setTag(1);
        tv_returns.setTag(2);
        tv_purchase.setTag(3);
        tv_recording.setTag(4);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(com.zalneto.android.core.R.style.popu_animation_translate_top_bottom_500);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The window is already showing by the time this can be called, so the listener only covers
     * dismissals that come after it.
     */
    public void setOnDismiss(PopupWindow.OnDismissListener onDismiss) {
        popupWindow.setOnDismissListener(onDismiss);
    }

    public void popDismiss() {
        popupWindow.dismiss();
    }
}
