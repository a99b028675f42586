/*
 * Binds SettingTargetingActivity's row container stLv and commit button, and wires both
 * st_add_user and st_commit to onViewClicked(View), which gets the clicked view to tell them
 * apart. st_add_user is only a click source, while st_commit is both a field and a click source.
 * Each is kept in a binding field so unbind() can remove its listener.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds SettingTargetingActivity's phone row list and commit button, and sends the add-user and commit clicks to onViewClicked.
 */
public class SettingTargetingActivity_ViewBinding implements Unbinder {
  private SettingTargetingActivity target;

  private View stAddUserView;

  private View stCommitView;

  @UiThread
  public SettingTargetingActivity_ViewBinding(final SettingTargetingActivity target, View source) {
    this.target = target;

    View view;
    // stLv is checked as a LinearLayout, so the layout must declare st_lv as one.
    target.stLv = Utils.findRequiredViewAsType(source, R.id.st_lv, "field 'stLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_add_user, "method 'onViewClicked'");
    stAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found once, cast to Button for the field, and reused for the listener and for stCommitView.
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", Button.class);
    stCommitView = view;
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
    SettingTargetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stLv = null;
    target.stCommit = null;

    // Both listeners are cleared on the stored views, since target.stCommit is already null and
    // st_add_user has no activity field.
    stAddUserView.setOnClickListener(null);
    stAddUserView = null;
    stCommitView.setOnClickListener(null);
    stCommitView = null;
  }
}
