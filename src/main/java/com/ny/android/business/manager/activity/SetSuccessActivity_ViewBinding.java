/*
 * Looks up SetSuccessActivity's title text view and list view in the inflated layout and assigns
 * them to its fields, throwing if either id is missing. unbind nulls both fields and drops the
 * target, so a second call throws.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class SetSuccessActivity_ViewBinding implements Unbinder {
  private SetSuccessActivity target;

  @UiThread
  public SetSuccessActivity_ViewBinding(SetSuccessActivity target, View source) {
    this.target = target;

    target.ssTv = Utils.findRequiredViewAsType(source, R.id.ss_tv, "field 'ssTv'", TextView.class);
    target.ssLv = Utils.findRequiredViewAsType(source, R.id.ss_lv, "field 'ssLv'", SocListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSuccessActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssTv = null;
    target.ssLv = null;
  }
}
