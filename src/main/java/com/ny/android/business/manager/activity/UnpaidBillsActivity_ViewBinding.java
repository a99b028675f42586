/*
 * Butter Knife binding for UnpaidBillsActivity that wires only a click: the toolbar menu view is
 * looked up and its debounced clicks go to the activity's onViewClicked. unbind may run once; it
 * detaches that listener and forgets the view.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Sends the toolbar menu click of UnpaidBillsActivity to onViewClicked.
 */
public class UnpaidBillsActivity_ViewBinding implements Unbinder {
  private UnpaidBillsActivity target;

  private View toolbarMenuView;

  @UiThread
  public UnpaidBillsActivity_ViewBinding(final UnpaidBillsActivity target, View source) {
    this.target = target;

    View view;
    // No field of the activity receives this view; it is kept in toolbarMenuView just so unbind
    // can clear the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidBillsActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
