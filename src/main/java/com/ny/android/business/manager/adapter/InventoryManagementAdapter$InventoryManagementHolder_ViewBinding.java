/*
 * Binds an inventory row holder's four text views and its parent layout by id, and nulls all five
 * on unbind. Every lookup is required, so the row layout must hold each id with the matching view
 * type. Unbind runs once: it clears the target first, so a second call throws instead of touching
 * a released holder.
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

public class InventoryManagementAdapter$InventoryManagementHolder_ViewBinding implements Unbinder {
  private InventoryManagementAdapter.InventoryManagementHolder target;

  @UiThread
  public InventoryManagementAdapter$InventoryManagementHolder_ViewBinding(
      InventoryManagementAdapter.InventoryManagementHolder target, View source) {
    this.target = target;

    target.imiName = Utils.findRequiredViewAsType(source, R.id.imi_name, "field 'imiName'", TextView.class);
    target.imiPrice = Utils.findRequiredViewAsType(source, R.id.imi_price, "field 'imiPrice'", TextView.class);
    target.imiCount = Utils.findRequiredViewAsType(source, R.id.imi_count, "field 'imiCount'", TextView.class);
    target.imiCurrent = Utils.findRequiredViewAsType(source, R.id.imi_current, "field 'imiCurrent'", TextView.class);
    // The parent row is looked up as a LinearLayout, unlike the text fields.
    target.imiParent = Utils.findRequiredViewAsType(source, R.id.imi_parent, "field 'imiParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManagementAdapter.InventoryManagementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imiName = null;
    target.imiPrice = null;
    target.imiCount = null;
    target.imiCurrent = null;
    target.imiParent = null;
  }
}
