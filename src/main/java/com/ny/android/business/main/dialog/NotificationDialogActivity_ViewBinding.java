/*
 * Attaches a click handler to the goto_open_notification view that calls the target activity's
 * toSet. unbind detaches it and drops both references, and it is valid only once.
 */
package com.ny.android.business.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class NotificationDialogActivity_ViewBinding implements Unbinder {
    private NotificationDialogActivity target;

    private View gotoOpenNotificationView;

    @UiThread
    public NotificationDialogActivity_ViewBinding(NotificationDialogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.goto_open_notification, "method 'toSet'");
        gotoOpenNotificationView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted
        // to the main thread, has run, so rapid taps call toSet once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSet();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDialogActivity target = this.target;
        // A second unbind throws here, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        gotoOpenNotificationView.setOnClickListener(null);
        gotoOpenNotificationView = null;
    }
}
