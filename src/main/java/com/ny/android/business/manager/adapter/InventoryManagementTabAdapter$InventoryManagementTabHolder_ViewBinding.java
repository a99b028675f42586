/*
 * Binds the single label of an inventory tab holder by id under a source view and nulls it on
 * unbind. Unbind clears the stored target first, so calling it twice throws.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class InventoryManagementTabAdapter$InventoryManagementTabHolder_ViewBinding implements Unbinder {
  private InventoryManagementTabAdapter.InventoryManagementTabHolder target;

  @UiThread
  public InventoryManagementTabAdapter$InventoryManagementTabHolder_ViewBinding(
      InventoryManagementTabAdapter.InventoryManagementTabHolder target, View source) {
    this.target = target;

    // Fails with a message naming imtiTv if the id is absent or not a TextView.
    target.imtiTv = Utils.findRequiredViewAsType(source, R.id.imti_tv, "field 'imtiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManagementTabAdapter.InventoryManagementTabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imtiTv = null;
  }
}
