/*
 * Wires the time-range and price text views of a time-slot row into the holder, and clears both
 * references when the row is unbound.
 */
package com.ny.android.business.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubPriceTimeframeAdapter$ClubPriceTimeframeHolder_ViewBinding implements Unbinder {
  private ClubPriceTimeframeAdapter.ClubPriceTimeframeHolder target;

  @UiThread
  public ClubPriceTimeframeAdapter$ClubPriceTimeframeHolder_ViewBinding(
      ClubPriceTimeframeAdapter.ClubPriceTimeframeHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout lacks this id or the view is not a
    // TextView.
    target.cptiTimeframe = Utils.findRequiredViewAsType(source, R.id.cpti_timeframe, "field 'cptiTimeframe'", TextView.class);
    target.cptiPrice = Utils.findRequiredViewAsType(source, R.id.cpti_price, "field 'cptiPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceTimeframeAdapter.ClubPriceTimeframeHolder target = this.target;
    // A repeated unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cptiTimeframe = null;
    target.cptiPrice = null;
  }
}
