/*
 * Fills the three TextView fields of a CloseTableHolder from a view tree by id, and later clears
 * them; unbind may run only once.
 */
package com.ny.android.business.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class CloseTableFragment$CloseTableHolder_ViewBinding implements Unbinder {
  private CloseTableFragment.CloseTableHolder target;

  @UiThread
  public CloseTableFragment$CloseTableHolder_ViewBinding(CloseTableFragment.CloseTableHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.otCancle = Utils.findRequiredViewAsType(source, R.id.ot_cancle, "field 'otCancle'", TextView.class);
    target.otClose = Utils.findRequiredViewAsType(source, R.id.ot_close, "field 'otClose'", TextView.class);
    target.tv_close_reserve_table = Utils.findRequiredViewAsType(source, R.id.tv_close_reserve_table, "field 'tv_close_reserve_table'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseTableFragment.CloseTableHolder target = this.target;
    // A second unbind finds target already null and fails, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otCancle = null;
    target.otClose = null;
    target.tv_close_reserve_table = null;
  }
}
