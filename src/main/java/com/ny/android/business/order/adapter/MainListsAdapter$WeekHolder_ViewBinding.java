/*
 * Butter Knife binding for a MainListsAdapter week row holder: the constructor fills mwi_week_data
 * from the row view, and unbind nulls it and may run only once.
 */
package com.ny.android.business.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the weekly income row's text.
 */
public class MainListsAdapter$WeekHolder_ViewBinding implements Unbinder {
  private MainListsAdapter.WeekHolder target;

  @UiThread
  public MainListsAdapter$WeekHolder_ViewBinding(MainListsAdapter.WeekHolder target, View source) {
    this.target = target;

    // Fails at bind time if the week row layout lacks this TextView.
    target.mwi_week_data = Utils.findRequiredViewAsType(source, R.id.mwi_week_data, "field 'mwi_week_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainListsAdapter.WeekHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mwi_week_data = null;
  }
}
