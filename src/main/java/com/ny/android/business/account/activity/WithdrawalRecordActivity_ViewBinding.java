/*
 * Binds WithdrawalRecordActivity's list_parent RelativeLayout and empty_view TextView from the
 * source view, and nulls both on unbind. Both ids must exist with those types or binding fails,
 * and unbind throws IllegalStateException once the bindings are already cleared.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.list_parent = Utils.findRequiredViewAsType(source, R.id.list_parent, "field 'list_parent'", RelativeLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call hits the check above.
    this.target = null;

    target.list_parent = null;
    target.empty_view = null;
  }
}
