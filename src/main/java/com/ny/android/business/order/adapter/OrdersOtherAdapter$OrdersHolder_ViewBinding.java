/*
 * Wires the three views of an OrdersHolder to their widgets and later detaches them, following the
 * ButterKnife Unbinder contract. Each view is looked up by id in the row's root view and cast to
 * its class. unbind clears the holder reference first, so a second call throws.
 */
package com.ny.android.business.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class OrdersOtherAdapter$OrdersHolder_ViewBinding implements Unbinder {
  private OrdersOtherAdapter.OrdersHolder target;

  @UiThread
  public OrdersOtherAdapter$OrdersHolder_ViewBinding(OrdersOtherAdapter.OrdersHolder target,
      View source) {
    this.target = target;

    target.orderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_item_date, "field 'orderDate'", TextView.class);
    target.ooi_club_total_profit = Utils.findRequiredViewAsType(source, R.id.ooi_club_total_profit, "field 'ooi_club_total_profit'", TextView.class);
    // Unlike the two text fields, topLine must be an ImageView; the lookup throws if iv_top_line
    // is missing or of another class.
    target.topLine = Utils.findRequiredViewAsType(source, R.id.iv_top_line, "field 'topLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersOtherAdapter.OrdersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDate = null;
    target.ooi_club_total_profit = null;
    target.topLine = null;
  }
}
