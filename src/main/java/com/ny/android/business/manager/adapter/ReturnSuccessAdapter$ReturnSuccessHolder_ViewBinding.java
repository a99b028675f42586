/*
 * Butter Knife binding for a ReturnSuccessAdapter row holder. The constructor fills the name,
 * count and amount text fields from the row view. unbind nulls them and may be called only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the name, count and amount of a returned product row.
 */
public class ReturnSuccessAdapter$ReturnSuccessHolder_ViewBinding implements Unbinder {
  private ReturnSuccessAdapter.ReturnSuccessHolder target;

  @UiThread
  public ReturnSuccessAdapter$ReturnSuccessHolder_ViewBinding(ReturnSuccessAdapter.ReturnSuccessHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view is not a TextView.
    target.rsi_name = Utils.findRequiredViewAsType(source, R.id.rsi_name, "field 'rsi_name'", TextView.class);
    target.rsi_count = Utils.findRequiredViewAsType(source, R.id.rsi_count, "field 'rsi_count'", TextView.class);
    target.rsi_amount = Utils.findRequiredViewAsType(source, R.id.rsi_amount, "field 'rsi_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSuccessAdapter.ReturnSuccessHolder target = this.target;
    // target doubles as the bound flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsi_name = null;
    target.rsi_count = null;
    target.rsi_amount = null;
  }
}
