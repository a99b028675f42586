/*
 * Looks up the name and price text views and the number picker of a sale-goods row by resource ID,
 * stores them in the holder, and nulls them on unbind. Construction throws, naming the field, if
 * an ID is missing or its view has another type.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.textview.AddProductNumberView_sale;

public class SaleListGoodsAdapter$ReturnGoodsHolder_ViewBinding implements Unbinder {
  private SaleListGoodsAdapter.ReturnGoodsHolder target;

  @UiThread
  public SaleListGoodsAdapter$ReturnGoodsHolder_ViewBinding(SaleListGoodsAdapter.ReturnGoodsHolder target,
      View source) {
    this.target = target;

    target.rgiName = Utils.findRequiredViewAsType(source, R.id.rgi_name, "field 'rgiName'", TextView.class);
    target.rgiPrice = Utils.findRequiredViewAsType(source, R.id.rgi_price, "field 'rgiPrice'", TextView.class);
    target.rgiNumberview = Utils.findRequiredViewAsType(source, R.id.rgi_numberview, "field 'rgiNumberview'", AddProductNumberView_sale.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleListGoodsAdapter.ReturnGoodsHolder target = this.target;
    // Calling unbind a second time throws here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgiName = null;
    target.rgiPrice = null;
    target.rgiNumberview = null;
  }
}
