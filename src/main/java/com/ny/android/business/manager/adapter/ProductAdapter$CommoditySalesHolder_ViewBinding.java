/*
 * Binds a product-sale row holder's three text views and its quantity picker by id, and nulls them
 * on unbind. The picker must be an AddProductNumberView for its lookup to succeed. Unbind may run
 * only once: it clears the target first, so a repeated call throws.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.textview.AddProductNumberView;

public class ProductAdapter$CommoditySalesHolder_ViewBinding implements Unbinder {
  private ProductAdapter.CommoditySalesHolder target;

  @UiThread
  public ProductAdapter$CommoditySalesHolder_ViewBinding(ProductAdapter.CommoditySalesHolder target,
      View source) {
    this.target = target;

    // Each required lookup names its field in the failure message.
    target.csiName = Utils.findRequiredViewAsType(source, R.id.csi_name, "field 'csiName'", TextView.class);
    target.csiPrice = Utils.findRequiredViewAsType(source, R.id.csi_price, "field 'csiPrice'", TextView.class);
    target.csiCount = Utils.findRequiredViewAsType(source, R.id.csi_count, "field 'csiCount'", TextView.class);
    target.csiNumberview = Utils.findRequiredViewAsType(source, R.id.csi_numberview, "field 'csiNumberview'", AddProductNumberView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.CommoditySalesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csiName = null;
    target.csiPrice = null;
    target.csiCount = null;
    target.csiNumberview = null;
  }
}
