/*
 * Connects the name, price and description views of one price-scheme row to the fields of
 * BillingSchemeK8Holder, and later clears them. The constructor looks each view up by id and
 * stores it in the holder. unbind sets the three fields back to null and can run only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubPriceEditTimeframeK8Adapter$BillingSchemeK8Holder_ViewBinding implements Unbinder {
  private ClubPriceEditTimeframeK8Adapter.BillingSchemeK8Holder target;

  @UiThread
  public ClubPriceEditTimeframeK8Adapter$BillingSchemeK8Holder_ViewBinding(
      ClubPriceEditTimeframeK8Adapter.BillingSchemeK8Holder target, View source) {
    this.target = target;

    // Each view is found by id in the row's view and cast to TextView. A missing id or a view of
    // another type fails with an error naming the field.
    target.bskiName = Utils.findRequiredViewAsType(source, R.id.bski_name, "field 'bskiName'", TextView.class);
    target.bskiPrice = Utils.findRequiredViewAsType(source, R.id.bski_price, "field 'bskiPrice'", TextView.class);
    target.bskiDesc = Utils.findRequiredViewAsType(source, R.id.bski_desc, "field 'bskiDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceEditTimeframeK8Adapter.BillingSchemeK8Holder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bskiName = null;
    target.bskiPrice = null;
    target.bskiDesc = null;
  }
}
