/*
 * Butter Knife binding for OrdersActivity. The constructor fills the tab selector and toolbar
 * fields and sends debounced clicks on the close-tip and open-notification views to the activity's
 * onClick. unbind may run once; it nulls the fields, detaches both listeners and forgets the
 * views.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.view.relativelayout.SlideSelectView;

import com.ny.android.business.R;

/**
 * Binds OrdersActivity's tab selector and toolbar, and the two notification-banner clicks.
 */
public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  private View oalCloseNotificationTipView;

  private View oalOpenNotificationView;

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    target.slideSelectView = Utils.findRequiredViewAsType(source, R.id.slideSelectView, "field 'slideSelectView'", SlideSelectView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both banner views share onClick, so the activity must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.oal_close_notification_tip, "method 'onClick'");
    oalCloseNotificationTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oal_open_notification, "method 'onClick'");
    oalOpenNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideSelectView = null;
    target.toolbar = null;

    // Listeners are cleared before the references are dropped so the views stop holding the
    // activity.
    oalCloseNotificationTipView.setOnClickListener(null);
    oalCloseNotificationTipView = null;
    oalOpenNotificationView.setOnClickListener(null);
    oalOpenNotificationView = null;
  }
}
