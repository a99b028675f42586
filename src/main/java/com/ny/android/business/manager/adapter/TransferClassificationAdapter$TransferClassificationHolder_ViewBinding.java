/*
 * Connects the name, price and type text views and the clickable type layout of a product row
 * holder to the row's views, and nulls them on unbind. A missing id or a view of another type
 * makes the constructor throw.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class TransferClassificationAdapter$TransferClassificationHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so calling unbind twice throws "Bindings already cleared."
   */
  private TransferClassificationAdapter.TransferClassificationHolder target;

  @UiThread
  public TransferClassificationAdapter$TransferClassificationHolder_ViewBinding(
      TransferClassificationAdapter.TransferClassificationHolder target, View source) {
    this.target = target;

    target.tciName = Utils.findRequiredViewAsType(source, R.id.tci_name, "field 'tciName'", TextView.class);
    target.tciPrice = Utils.findRequiredViewAsType(source, R.id.tci_price, "field 'tciPrice'", TextView.class);
    target.tciType = Utils.findRequiredViewAsType(source, R.id.tci_type, "field 'tciType'", TextView.class);
    // tciTypeLayout is the area the adapter attaches its category-picker click listener to.
    target.tciTypeLayout = Utils.findRequiredViewAsType(source, R.id.tci_type_layout, "field 'tciTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferClassificationAdapter.TransferClassificationHolder target = this.target;
    // The null check makes each binding usable for one unbind only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tciName = null;
    target.tciPrice = null;
    target.tciType = null;
    target.tciTypeLayout = null;
  }
}
