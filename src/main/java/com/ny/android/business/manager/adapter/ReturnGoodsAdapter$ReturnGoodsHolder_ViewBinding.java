/*
 * Finds the name and price text views and the number picker of a return-goods row by resource ID
 * and stores them in the holder; unbind nulls them again. A missing ID or a wrong view type makes
 * construction throw, naming the field.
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

public class ReturnGoodsAdapter$ReturnGoodsHolder_ViewBinding implements Unbinder {
  private ReturnGoodsAdapter.ReturnGoodsHolder target;

  @UiThread
  public ReturnGoodsAdapter$ReturnGoodsHolder_ViewBinding(ReturnGoodsAdapter.ReturnGoodsHolder target,
      View source) {
    this.target = target;

    target.rgiName = Utils.findRequiredViewAsType(source, R.id.rgi_name, "field 'rgiName'", TextView.class);
    target.rgiPrice = Utils.findRequiredViewAsType(source, R.id.rgi_price, "field 'rgiPrice'", TextView.class);
    target.rgiNumberview = Utils.findRequiredViewAsType(source, R.id.rgi_numberview, "field 'rgiNumberview'", AddProductNumberView_sale.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAdapter.ReturnGoodsHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgiName = null;
    target.rgiPrice = null;
    target.rgiNumberview = null;
  }
}
