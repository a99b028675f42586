/*
 * Binds a tab row holder's two views when the holder is built and clears them in unbind(), which
 * may run only once.
 */
package com.ny.android.business.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the name and check box of a tab row.
 */
public class TabSelectActivity$TabSelectHolder_ViewBinding implements Unbinder {
  private TabSelectActivity.TabSelectHolder target;

  @UiThread
  public TabSelectActivity$TabSelectHolder_ViewBinding(TabSelectActivity.TabSelectHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or holds a view of another class. The
    // adapter's setView in TabSelectActivity relies on both fields being set.
    target.tsi_name = Utils.findRequiredViewAsType(source, R.id.tsi_name, "field 'tsi_name'", TextView.class);
    target.tsi_check = Utils.findRequiredViewAsType(source, R.id.tsi_check, "field 'tsi_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSelectActivity.TabSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsi_name = null;
    target.tsi_check = null;
  }
}
