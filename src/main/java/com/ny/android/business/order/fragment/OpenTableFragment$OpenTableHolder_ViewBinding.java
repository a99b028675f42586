/*
 * Fills the eight TextView fields of an OpenTableHolder by id from a view tree. unbind nulls all
 * of them and drops the holder reference, so neither object keeps references to the views.
 */
package com.ny.android.business.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class OpenTableFragment$OpenTableHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private OpenTableFragment.OpenTableHolder target;

  @UiThread
  public OpenTableFragment$OpenTableHolder_ViewBinding(
      OpenTableFragment.OpenTableHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when an id is missing or the view is
    // not a TextView; for example, a layout without ot_area fails here for 'otArea'.
    target.otArea = Utils.findRequiredViewAsType(source, R.id.ot_area, "field 'otArea'", TextView.class);
    target.otTableType = Utils.findRequiredViewAsType(source, R.id.ot_table_type, "field 'otTableType'", TextView.class);
    target.otTableNum = Utils.findRequiredViewAsType(source, R.id.ot_table_num, "field 'otTableNum'", TextView.class);
    target.otTableSinglePrice = Utils.findRequiredViewAsType(source, R.id.ot_table_single_price, "field 'otTableSinglePrice'", TextView.class);
    target.otStartTime = Utils.findRequiredViewAsType(source, R.id.ot_start_time, "field 'otStartTime'", TextView.class);
    target.otCashier = Utils.findRequiredViewAsType(source, R.id.ot_cashier, "field 'otCashier'", TextView.class);
    target.otCancle = Utils.findRequiredViewAsType(source, R.id.ot_cancle, "field 'otCancle'", TextView.class);
    target.otOpen = Utils.findRequiredViewAsType(source, R.id.ot_open, "field 'otOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTableFragment.OpenTableHolder target = this.target;
    // Calling unbind twice throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otArea = null;
    target.otTableType = null;
    target.otTableNum = null;
    target.otTableSinglePrice = null;
    target.otStartTime = null;
    target.otCashier = null;
    target.otCancle = null;
    target.otOpen = null;
  }
}
