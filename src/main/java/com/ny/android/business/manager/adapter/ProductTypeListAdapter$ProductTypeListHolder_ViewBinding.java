/*
 * Looks up each of the six child views that a product-type row holder needs, by resource ID inside
 * the given row view, and stores them in the holder's fields. Unbind clears those fields again.
 * The constructor must run before the holder's fields are read, and unbind may run only once per
 * binding.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ProductTypeListAdapter$ProductTypeListHolder_ViewBinding implements Unbinder {
  private ProductTypeListAdapter.ProductTypeListHolder target;

  @UiThread
  public ProductTypeListAdapter$ProductTypeListHolder_ViewBinding(
      ProductTypeListAdapter.ProductTypeListHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent from the row layout or
    // the view is of another type. A layout change must therefore keep all six IDs and their
    // types.
    target.ptliName = Utils.findRequiredViewAsType(source, R.id.ptli_name, "field 'ptliName'", TextView.class);
    target.ptliCount = Utils.findRequiredViewAsType(source, R.id.ptli_count, "field 'ptliCount'", TextView.class);
    target.ptliAdd = Utils.findRequiredViewAsType(source, R.id.ptli_add, "field 'ptliAdd'", ImageView.class);
    target.ptliLayout = Utils.findRequiredViewAsType(source, R.id.ptli_layout, "field 'ptliLayout'", RelativeLayout.class);
    target.ptli_category_bg = Utils.findRequiredViewAsType(source, R.id.ptli_category_bg, "field 'ptli_category_bg'", RelativeLayout.class);
    target.ptliDelect = Utils.findRequiredViewAsType(source, R.id.ptli_delect, "field 'ptliDelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeListAdapter.ProductTypeListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call hit the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.ptliName = null;
    target.ptliCount = null;
    target.ptliAdd = null;
    target.ptliLayout = null;
    target.ptli_category_bg = null;
    target.ptliDelect = null;
  }
}
