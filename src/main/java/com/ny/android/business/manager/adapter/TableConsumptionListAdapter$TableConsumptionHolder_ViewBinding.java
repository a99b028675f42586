/*
 * Connects the eight TextView fields of a consumption-list row holder to the views in a row, and
 * clears them again on unbind. The constructor looks up each view by id under the source view and
 * casts it to TextView. The unbind method then nulls the holder's fields and its own reference, so
 * it can run only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class TableConsumptionListAdapter$TableConsumptionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TableConsumptionListAdapter.TableConsumptionHolder target;

  @UiThread
  public TableConsumptionListAdapter$TableConsumptionHolder_ViewBinding(
      TableConsumptionListAdapter.TableConsumptionHolder target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception thrown when the id is absent
    // under source or the view is not a TextView.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tvOrderArea'", TextView.class);
    target.tvOrderTable = Utils.findRequiredViewAsType(source, R.id.tv_order_table, "field 'tvOrderTable'", TextView.class);
    target.tvOrderTableNum = Utils.findRequiredViewAsType(source, R.id.tv_order_table_num, "field 'tvOrderTableNum'", TextView.class);
    target.tvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tvOrderStartTime'", TextView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
    target.tvOrderConsuptionTime = Utils.findRequiredViewAsType(source, R.id.tv_order_consuption_time, "field 'tvOrderConsuptionTime'", TextView.class);
    target.tvOrderConsuptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_consuption_money, "field 'tvOrderConsuptionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableConsumptionListAdapter.TableConsumptionHolder target = this.target;
    // A binding is single-use: calling unbind a second time reaches this throw because target was
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder even if a later line fails.
    this.target = null;

    // Nulling each field lets the row views be released while the holder object itself may live
    // on.
    target.tvOrderNum = null;
    target.tvOrderArea = null;
    target.tvOrderTable = null;
    target.tvOrderTableNum = null;
    target.tvOrderStartTime = null;
    target.tvOrderEndTime = null;
    target.tvOrderConsuptionTime = null;
    target.tvOrderConsuptionMoney = null;
  }
}
