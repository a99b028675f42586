/*
 * Wires the four views of a GroupOrdersOtherHolder to their widgets and later detaches them,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by id in the
 * row's root view and casts it to the expected widget class. unbind clears the holder reference
 * before it nulls the fields, so a second call throws instead of running again.
 */
package com.ny.android.business.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class GroupOrdersOtherAdapter$GroupOrdersOtherHolder_ViewBinding implements Unbinder {
  private GroupOrdersOtherAdapter.GroupOrdersOtherHolder target;

  @UiThread
  public GroupOrdersOtherAdapter$GroupOrdersOtherHolder_ViewBinding(
      GroupOrdersOtherAdapter.GroupOrdersOtherHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view is not of the
    // given class; the quoted field name only labels that error.
    target.oiTime = Utils.findRequiredViewAsType(source, R.id.oi_time, "field 'oiTime'", TextView.class);
    target.oi_tag = Utils.findRequiredViewAsType(source, R.id.oi_tag, "field 'oi_tag'", TextView.class);
    target.oiMoney = Utils.findRequiredViewAsType(source, R.id.oi_money, "field 'oiMoney'", TextView.class);
    target.oiTimeLayout = Utils.findRequiredViewAsType(source, R.id.oi_time_layout, "field 'oiTimeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrdersOtherAdapter.GroupOrdersOtherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oiTime = null;
    target.oi_tag = null;
    target.oiMoney = null;
    target.oiTimeLayout = null;
  }
}
