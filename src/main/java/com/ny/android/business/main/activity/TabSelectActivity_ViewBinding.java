/*
 * Looks up tab_select_list in the activity's view when the binding is built and nulls it in
 * unbind(). initView's setAdapter call needs this field to be set.
 */
package com.ny.android.business.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the tab list of TabSelectActivity.
 */
public class TabSelectActivity_ViewBinding implements Unbinder {
  private TabSelectActivity target;

  @UiThread
  public TabSelectActivity_ViewBinding(TabSelectActivity target, View source) {
    this.target = target;

    target.tab_select_list = Utils.findRequiredViewAsType(source, R.id.tab_select_list, "field 'tab_select_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSelectActivity target = this.target;
    // A second unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_select_list = null;
  }
}
