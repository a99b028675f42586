/*
 * Ties a BaseListViewActivity to its list. The constructor looks up R.id.listview in the source
 * view and stores it in target.listView as a ListView. unbind drops both the target and that
 * field.
 */
package com.ny.android.business.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the list of BaseListViewActivity; subclasses without their own binding are bound through this one.
 */
public class BaseListViewActivity_ViewBinding implements Unbinder {
  private BaseListViewActivity target;

  @UiThread
  public BaseListViewActivity_ViewBinding(BaseListViewActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no R.id.listview or that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListViewActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
