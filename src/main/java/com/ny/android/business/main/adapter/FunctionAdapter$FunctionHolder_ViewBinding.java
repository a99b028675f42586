/*
 * Binds the fi_name label of one function grid cell and releases it on unbind.
 * FunctionAdapter.setView writes each code's label into this field.
 */
package com.ny.android.business.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the function grid cell's label.
 */
public class FunctionAdapter$FunctionHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.FunctionHolder target;

  @UiThread
  public FunctionAdapter$FunctionHolder_ViewBinding(FunctionAdapter.FunctionHolder target, View source) {
    this.target = target;

    // Throws if the cell layout lacks fi_name or it is not a TextView, so a cell never binds with
    // a null label.
    target.fi_name = Utils.findRequiredViewAsType(source, R.id.fi_name, "field 'fi_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.FunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fi_name = null;
  }
}
