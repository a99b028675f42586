/*
 * Binds the four text views of a goods-consumption row holder to views found by id under a source
 * view, and clears them again on unbind. The constructor fills every holder field at once. Unbind
 * may run only once, because a second call finds the target already nulled and throws.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class GoodsConsumptionListAdapter$GoodsConsumptionHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private GoodsConsumptionListAdapter.GoodsConsumptionHolder target;

  @UiThread
  public GoodsConsumptionListAdapter$GoodsConsumptionHolder_ViewBinding(
      GoodsConsumptionListAdapter.GoodsConsumptionHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not a
    // TextView, so a layout lacking one of these ids cannot be bound.
    target.gci_name = Utils.findRequiredViewAsType(source, R.id.gci_name, "field 'gci_name'", TextView.class);
    target.gci_single_price = Utils.findRequiredViewAsType(source, R.id.gci_single_price, "field 'gci_single_price'", TextView.class);
    target.gci_count = Utils.findRequiredViewAsType(source, R.id.gci_count, "field 'gci_count'", TextView.class);
    target.gci_price = Utils.findRequiredViewAsType(source, R.id.gci_price, "field 'gci_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsConsumptionListAdapter.GoodsConsumptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gci_name = null;
    target.gci_single_price = null;
    target.gci_count = null;
    target.gci_price = null;
  }
}
