/*
 * Looks up the title text view and the role grid by id in the row view and stores them in the
 * holder's fields, then clears those fields on unbind. The constructor fills the fields before the
 * adapter uses them, and unbind can succeed only once for each binding.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.gridview.SocGridView;

public class StaffManagementAdapter$StaffManagementHolder_ViewBinding implements Unbinder {
  private StaffManagementAdapter.StaffManagementHolder target;

  @UiThread
  public StaffManagementAdapter$StaffManagementHolder_ViewBinding(
      StaffManagementAdapter.StaffManagementHolder target, View source) {
    this.target = target;

    target.smiTitle = Utils.findRequiredViewAsType(source, R.id.smi_title, "field 'smiTitle'", TextView.class);
    target.smiGv = Utils.findRequiredViewAsType(source, R.id.smi_gv, "field 'smiGv'", SocGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagementAdapter.StaffManagementHolder target = this.target;
    // A second call fails here because the first call already set target to null, so the holder is
    // never cleared twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smiTitle = null;
    target.smiGv = null;
  }
}
