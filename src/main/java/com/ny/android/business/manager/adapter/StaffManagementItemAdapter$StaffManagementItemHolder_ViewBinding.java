/*
 * Looks up the staff name text, the date text and the cell layout by id in a grid cell and stores
 * them in the holder's three fields, then clears them on unbind. The cell's view tree must contain
 * all three ids, or the lookup fails when the binding is built.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class StaffManagementItemAdapter$StaffManagementItemHolder_ViewBinding implements Unbinder {
  private StaffManagementItemAdapter.StaffManagementItemHolder target;

  @UiThread
  public StaffManagementItemAdapter$StaffManagementItemHolder_ViewBinding(
      StaffManagementItemAdapter.StaffManagementItemHolder target, View source) {
    this.target = target;

    target.smiiTitle = Utils.findRequiredViewAsType(source, R.id.smii_title, "field 'smiiTitle'", TextView.class);
    target.smiiDate = Utils.findRequiredViewAsType(source, R.id.smii_date, "field 'smiiDate'", TextView.class);
    target.smiiLayout = Utils.findRequiredViewAsType(source, R.id.smii_layout, "field 'smiiLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagementItemAdapter.StaffManagementItemHolder target = this.target;
    // Guards against unbinding twice. The first call nulls target, so any later call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smiiTitle = null;
    target.smiiDate = null;
    target.smiiLayout = null;
  }
}
