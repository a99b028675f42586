/*
 * Binds the four text views of a stock-record row to the fields of innerReturnHolder and releases
 * them later. The constructor finds each view by id inside the row view. unbind nulls the fields
 * and throws if it is called again.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class innerReturnRecordGroupAdapter$innerReturnHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private innerReturnRecordGroupAdapter.innerReturnHolder target;

  @UiThread
  public innerReturnRecordGroupAdapter$innerReturnHolder_ViewBinding(
      innerReturnRecordGroupAdapter.innerReturnHolder target, View source) {
    this.target = target;

    // Fails if the id is missing from source or is not a TextView; the quoted name identifies the
    // field in that error.
    target.tv_sell_out = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tv_sell_out'", TextView.class);
    target.tv_products = Utils.findRequiredViewAsType(source, R.id.tv_products, "field 'tv_products'", TextView.class);
    target.tv_products_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_products_price_desc, "field 'tv_products_price_desc'", TextView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    innerReturnRecordGroupAdapter.innerReturnHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear an already-released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the row views be collected while the holder object itself may still be
    // referenced.
    target.tv_sell_out = null;
    target.tv_products = null;
    target.tv_products_price_desc = null;
    target.tv_operator = null;
  }
}
